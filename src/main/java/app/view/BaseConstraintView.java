/*
 * Abstract ConstraintLayout base implementing ViewHost; its one constructor takes a context and
 * passes a null attribute set.
 */
package app.view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.ViewHost;

public abstract class BaseConstraintView extends ConstraintLayout implements ViewHost {
    public static final int DEFAULT_STATE = 0;

    protected BaseConstraintView(Context context) {
        super(context, null);
    }
}
