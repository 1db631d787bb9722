/*
 * Gathers dialog settings into a DialogParams, and create() then builds an AppAlertDialog with
 * that title and message. Only the buttons whose text was set are added.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;

import dialog.AppAlertDialog;
import dialog.DialogParams;

/** Builds an AppAlertDialog from its params. */
public final class AlertBuilder {
    public final Context context;
    /**
     * Declared as Object, so each method casts it back to DialogParams before reading or writing
     * it.
     */
    public final Object params = new DialogParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    /**
     * Stores the text and the listener together and returns this, so setter calls can be chained
     * before create().
     */
    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams dialogParams = (DialogParams) params;
        dialogParams.positiveText = text;
        dialogParams.positiveListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        DialogParams dialogParams = (DialogParams) params;
        AppAlertDialog dialog = new AppAlertDialog(context);
        dialog.setTitle(dialogParams.title);
        dialog.setMessage(dialogParams.message);
        // A button is added only when its text is non-null, so an unset button never appears;
        // neutral and negative follow the same rule.
        if (dialogParams.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialogParams.positiveText, dialogParams.positiveListener);
        }
        if (dialogParams.neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, dialogParams.neutralText, dialogParams.neutralListener);
        }
        if (dialogParams.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialogParams.negativeText, dialogParams.negativeListener);
        }
        return dialog;
    }
}
