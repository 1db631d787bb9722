package activityresult;

import android.content.Intent;

/** An activity's result: its code and data. */
public final class ResultValue {
    public final int resultCode;
    public final Intent data;

    public ResultValue(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
