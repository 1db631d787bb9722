package callbacks;

import com.google.android.gms.common.api.internal.r0_2;

/** Sign-out callback of an API connection; its runnable (ActionRunnable kind 11) disconnects the connection's client. */
public final class SignOutHandler {
    public final r0_2 connection;

    public SignOutHandler(r0_2 connection) {
        this.connection = connection;
    }
}
