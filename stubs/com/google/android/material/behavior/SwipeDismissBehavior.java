// Stand-in (stubs/) for Material's SwipeDismissBehavior: w() is canSwipeDismissView, d the swipe direction (0 start-to-end, 1 end-to-start, 2 any), listener told of a dismiss.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int d = 2;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public boolean w(View view) {
        return true;
    }
}
