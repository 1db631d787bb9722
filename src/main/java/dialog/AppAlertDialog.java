package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.cyletia.android.scanner.R;

/** The app's alert dialog. */
public final class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }

    /** The app names the title view R.id.alertTitle; the platform dialog's title view has the framework's id. */
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id == R.id.alertTitle ? Resources.getSystem().getIdentifier("alertTitle", "id", "android") : id);
    }
}
