// Stand-in (stubs/) for the AndroidX LiveData: a value posted into f under lock a is handed to i, which sets it and tells the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class a0_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object e = k;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public void i(Object value) {
        e = value;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }
}
