package callbacks;

import com.cyletia.android.scanner.ui.main.MainActivity;

/** A MainActivity callback whose kind is fixed at construction; MainActivity keeps kinds 0 and 1. */
public final class ActivityCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
