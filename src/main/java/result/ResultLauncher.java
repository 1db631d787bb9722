/*
 * Launches another activity for a result. launch turns its input into an Intent through the
 * contract and starts it under the stored request code. The result comes back later through the
 * activity, separately from this call.
 */
package result;

import android.app.Activity;

import androidx.fragment.app.ActivityResultContract;

import activityresult.ResultCallback;

/** Starts the contract's Intent for a result; the activity hands the result back to callback. */
public final class ResultLauncher {
    public final Activity activity;
    public final ActivityResultContract contract;
    public final ResultCallback callback;
    public final int requestCode;

    public ResultLauncher(Activity activity, ActivityResultContract contract, ResultCallback callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void launch(Object input) {
        // createIntent builds a new Intent from the input on each call, and startActivityForResult
        // returns without waiting for the result.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
