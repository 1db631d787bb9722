// Stand-in (stubs/) for the AndroidX LiveData: a value posted into mPendingData under the lock mDataLock is handed to setValue, which tells the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public void setValue(Object value) {
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }
}
