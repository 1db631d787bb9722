package drawer;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/** Drag callback of one drawer edge; its peek runnable (ActionRunnable kind 14) slides the drawer in by the edge size. */
public final class DrawerDragCallback {
    public final DrawerLayout drawerLayout;
    public final ViewDragHelper dragHelper;
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, ViewDragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
