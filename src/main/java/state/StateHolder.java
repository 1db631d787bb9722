package state;

/** Holds the listener told of a state change. */
public final class StateHolder {
    public Object listener;
}
