package tabs;

/** A tab of a TabLayout, known by its position. */
public final class Tab {
    public final int position;

    public Tab(int position) {
        this.position = position;
    }
}
