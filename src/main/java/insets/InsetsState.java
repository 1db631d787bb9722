package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import geometry.Edges;

/**
 * Wraps the framework's WindowInsets; impl answers the typed and system-window insets and the
 * consumed form.
 */
public class InsetsState {
    public static final InsetsState CONSUMED = new InsetsState(WindowInsets.CONSUMED);

    public final WindowInsets windowInsets;
    public final Impl impl = new Impl();

    public InsetsState(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public int left() { return windowInsets.getSystemWindowInsetLeft(); }

    public int top() { return windowInsets.getSystemWindowInsetTop(); }

    public int right() { return windowInsets.getSystemWindowInsetRight(); }

    public int bottom() { return windowInsets.getSystemWindowInsetBottom(); }

    public InsetsState replace(int left, int top, int right, int bottom) {
        return new InsetsState(windowInsets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public final class Impl {
        // The type mask uses the bits of WindowInsets.Type, so 647 is the system bars, caption,
        // cut-out and system overlays together.
        public Edges getInsets(int typeMask) {
            Insets insets = windowInsets.getInsets(typeMask);
            return new Edges(insets.left, insets.top, insets.right, insets.bottom);
        }

        public Edges insets() {
            return new Edges(left(), top(), right(), bottom());
        }

        public InsetsState consumed() {
            return new InsetsState(windowInsets.consumeSystemWindowInsets());
        }
    }
}
