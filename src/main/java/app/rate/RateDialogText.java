/*
 * Holds four string resource ids, filled by the HeaderEncoder Context constructor from the
 * rate_dialog strings.
 */
package app.rate;

public final class RateDialogText {

    public int messageResId;

    public int negativeResId;

    public int positiveResId;

    public int titleResId;

    public
    RateDialogText() {
    }
}
