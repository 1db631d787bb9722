/*
 * Handles failed tasks for a ScanActivity, with mode picking the case. Mode 0 follows a failed
 * remote image delete from ActionClickListener and still removes the scan locally, as the success
 * path does but without the removed toast. Any other mode reports that no text was recognized and
 * ends recognition.
 */
package app.scan;

import com.google.android.gms.tasks.OnFailureListener;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

public final class ScanFailureListener implements OnFailureListener {
    public final int mode;
    public final ScanActivity activity;

    public ScanFailureListener(ScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0:
                activity.scanDb.delete(activity.scan);
                // The shared list is rebuilt from a fresh getAll() after the delete, so it no
                // longer holds the removed record.
                MyApplication.scanList.implementScanListChanged(activity.scanDb.getAll());
                if (activity.favoriteDb.contains(activity.scan)) {
                    activity.favoriteDb.delete(activity.scan);
                    MyApplication.favoriteList.implementScanListChanged(activity.favoriteDb.getAll());
                }
                activity.hideLoading();
                activity.setResult(ScanActivity.RESULT_OK);
                activity.finish();
                break;
            default:
                activity.showToast(activity.getString(R.string.toast_not_recognize_text));
                activity.finishRecognition();
                break;
        }
    }
}
