package back;

import state.StateHolder;

/** One entry of a back callback: whether it wants to be on, whether it is, and who hears of a change. */
public final class BackEntry {
    public boolean wanted;
    public boolean enabled;
    public StateHolder holder;
}
