/*
 * Pairs an activity, kept as an Object, with a fixed kind; dialog starts out null.
 */
package controller;

import android.app.Activity;

/** Holds an activity's loading dialog. */
public final class DialogController {
    public final Object activity;
    public final int kind;
    public Object dialog;

    public DialogController(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
