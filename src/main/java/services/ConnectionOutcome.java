package services;

import android.app.PendingIntent;

/** Outcome of connecting to Play services: a code (4 = sign-in required), a way to resolve it, and a message. */
public final class ConnectionOutcome {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionOutcome(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
