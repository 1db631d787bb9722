/*
 * Runs one deferred action on a ScanActivity: mode 0 finds the delete action view and stores it in
 * deleteButton, and any other mode calls loadBanner, as BannerAdListener schedules after its last
 * banner fails.
 */
package app.scan;

import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final ScanActivity activity;

    public DeferredTask(ScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.deleteButton = activity.findViewById(R.id.action_delete);
                break;
            default:
                activity.loadBanner();
                break;
        }
    }
}
