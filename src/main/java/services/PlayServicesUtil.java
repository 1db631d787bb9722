package services;

import java.util.concurrent.atomic.AtomicBoolean;

/** Play services state shared by the process. */
public class PlayServicesUtil {
    /** Set once the availability-error notification has been cancelled. */
    public static final AtomicBoolean notificationsCancelled = new AtomicBoolean();
}
