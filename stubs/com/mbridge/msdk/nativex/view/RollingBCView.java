// Stand-in (stubs/) for the Mintegral rolling banner pager: its scroll state and a populate pass that lays the pages out again.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

public class RollingBCView extends FrameLayout {
    public int scrollState;

    public RollingBCView(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void populate() {
        requestLayout();
    }
}
