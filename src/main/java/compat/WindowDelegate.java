/*
 * Keeps a window's context and sub-decor group, set at construction; the action-mode views,
 * scratch Rects and overlay flag start null or false.
 */
package compat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class WindowDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public Rect tempRect1;
    public Rect tempRect2;
    public boolean overlayActionMode;

    public WindowDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
