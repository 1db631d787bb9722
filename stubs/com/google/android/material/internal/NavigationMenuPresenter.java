// Stand-in (stubs/) for Material's NavigationMenuPresenter: the menu view (rootView) and the header layout in it.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

public class NavigationMenuPresenter {
    public final View rootView;
    /** The header layout; headerLayout is the same ViewGroup. */
    public final ViewGroup b;
    public final ViewGroup headerLayout;
    public int paddingTop;
    public boolean applyTopInset = true;

    public NavigationMenuPresenter(View rootView, ViewGroup header) {
        this.rootView = rootView;
        b = header;
        headerLayout = header;
    }
}
