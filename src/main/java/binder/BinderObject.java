/*
 * Binder interface type that BinderObjectStub attaches and wraps binders as.
 */
package binder;

import android.os.IInterface;

public interface BinderObject extends IInterface {
}
