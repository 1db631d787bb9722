package tabs;

/** Told when another tab is selected. */
public interface TabListener {
    void onTabSelected(Tab tab);
}
