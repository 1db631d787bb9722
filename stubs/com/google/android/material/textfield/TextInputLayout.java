// Stand-in (stubs/) for Material's TextInputLayout: a vertical layout whose end layout c holds the end icon view g.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndCompoundLayout c;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        c = new EndCompoundLayout(context);
        addView(c);
    }

    public static class EndCompoundLayout extends LinearLayout {
        public final ImageButton g;

        public EndCompoundLayout(Context context) {
            super(context);
            g = new ImageButton(context);
            addView(g);
        }
    }
}
