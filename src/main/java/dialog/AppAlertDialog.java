package dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The app's alert dialog. */
public final class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
