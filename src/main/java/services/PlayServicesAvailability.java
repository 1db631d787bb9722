package services;

/** The Play services availability checker. */
public class PlayServicesAvailability extends PlayServicesUtil {
}
