// Stand-in (stubs/) for Material's NavigationView: a panel whose menu view holds the header inflated from app:headerLayout.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.FrameLayout;

import com.google.android.material.internal.NavigationMenuPresenter;

import navigation.NavigationItemListener;

public class NavigationView extends FrameLayout {
    /** The top-inset foreground drawable; none here. */
    public Object a;
    public Rect b;
    public final NavigationMenuPresenter i;
    public NavigationItemListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        menuView.addView(header);
        addView(menuView);
        i = new NavigationMenuPresenter(menuView, header);
        // Unlike Material, which also inflates app:menu items, this stub inflates only the header,
        // from any attribute named headerLayout.
        for (int index = 0; attrs != null && index < attrs.getAttributeCount(); index++) {
            if ("headerLayout".equals(attrs.getAttributeName(index))) {
                LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(index, 0), header, true);
            }
        }
    }

    public void setNavigationItemSelectedListener(NavigationItemListener listener) {
        this.listener = listener;
    }
}
