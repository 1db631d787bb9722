package rpc;

/** Listener of a call. */
public interface CallListener {
    /** The call can take more messages. */
    void onReady();
}
