package navigation;

import android.view.MenuItem;

/** Told when a drawer menu item is selected. The drawer has no items yet, so nothing is handled. */
public interface NavigationItemListener {
    default boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
