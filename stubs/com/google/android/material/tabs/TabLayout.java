// Stand-in (stubs/) for Material's TabLayout: each child view is a tab; tapping another tab selects it and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabs.Tab;
import tabs.TabListener;

public class TabLayout extends LinearLayout {
    private final ArrayList<TabListener> listeners = new ArrayList<>();
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(indexOfChild(child) == selected);
        child.setOnClickListener(view -> select(indexOfChild(view)));
    }

    public void a(TabListener listener) {
        listeners.add(listener);
    }

    private void select(int position) {
        // A tap on the selected tab tells no listener, and no listener hears of the tab left,
        // unlike Material's onTabReselected and onTabUnselected.
        if (position == selected) {
            return;
        }
        getChildAt(selected).setSelected(false);
        getChildAt(position).setSelected(true);
        selected = position;
        for (TabListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(new Tab(position));
        }
    }
}
