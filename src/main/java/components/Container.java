package components;

/**
 * The component container handed to factories; the one implementation is
 * com.google.android.gms.ads.internal.e_2.
 */
public interface Container {
}
