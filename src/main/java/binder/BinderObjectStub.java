package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderObjectStub extends Binder implements BinderObject {
    public static final String DESCRIPTOR = "binder.BinderObject";

    public BinderObjectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // A binder from this process gives back its own implementation; one from another process is
    // wrapped in a proxy.
    public static BinderObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof BinderObject) {
            return (BinderObject) local;
        }
        return () -> binder;
    }
}
