package drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Layout params of a DrawerLayout child: its gravity, and for a drawer whether it is open or peeking. */
public class DrawerLayoutParams extends FrameLayout.LayoutParams {
    public boolean peeking;
    public boolean open;

    public DrawerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
