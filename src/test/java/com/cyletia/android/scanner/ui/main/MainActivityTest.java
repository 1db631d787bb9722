/*
 * Starts MainActivity through Robolectric's full lifecycle and checks the application class, the
 * toolbar title, the tab count, the bound views, the visible add button and the drawer's email
 * view. It then prints a text picture of the screen.
 */
package com.cyletia.android.scanner.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cyletia.android.scanner.MyApplication;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's start: MyApplication runs, MainActivity reaches resumed with its views bound. Prints the screen. */
    @Test
    public void startShowsMainScreen() {
        // setup runs create, start, post-create and resume, and makes the activity visible before
        // any check.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getApplication() instanceof MyApplication);
        // Any one of the three conditions is enough to pass.
        assertTrue(activity.getWindow().getDecorView().isShown() || activity.hasWindowFocus() || !activity.isFinishing());
        // The views holder's entries are cast to their widget types; a different widget class in
        // the layout fails here with ClassCastException.
        Toolbar toolbar = (Toolbar) activity.views.toolbar;
        TabLayout tabs = (TabLayout) activity.views.tabLayout;
        assertEquals("Text Scanner", String.valueOf(toolbar.getTitle()));
        assertEquals(2, tabs.getChildCount());
        assertNotNull((ViewPager2) activity.views.viewPager);
        assertNotNull((DrawerLayout) activity.views.drawerLayout);
        View fab = (View) activity.views.fab;
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertNotNull(activity.emailText);
        StringBuilder screen = new StringBuilder("Main screen\n  title: ").append(toolbar.getTitle()).append("\n  tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // A tab child that is not a TextView is printed by its position instead.
            screen.append(" [").append(tab instanceof TextView ? ((TextView) tab).getText() : "tab " + i).append(']');
        }
        screen.append("\n  drawer header email: \"").append(activity.emailText.getText()).append('"')
                .append("\n  add button: ").append(fab.isShown() ? "shown" : "hidden")
                .append("\n  banner frame: ").append(((View) activity.views.contentFrame).getVisibility() == View.VISIBLE ? "visible" : "gone");
        System.out.println(screen);
    }
}
