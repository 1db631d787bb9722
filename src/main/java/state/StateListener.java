package state;

/** Told when a state changes. */
public interface StateListener {
    void onStateChanged();
}
