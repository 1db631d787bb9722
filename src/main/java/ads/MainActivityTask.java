/*
 * Runs one of two MainActivity actions, chosen by the action code given at construction, so a
 * single Runnable type can be posted to a Handler.
 */
package ads;

import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.main.MainActivity;

public final class MainActivityTask implements Runnable {
    private final MainActivity activity;
    private final int action;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            // Code 0 looks up the action menu view, and every other code reloads the banner.
            case 0:
                activity.actionMenu = activity.findViewById(R.id.action_menu);
                break;

            default:
                activity.loadBannerAd();
                break;
        }
    }
}
