package components;

/**
 * The component container handed to factories; the one implementation is
 * com.google.android.gms.ads.internal.ComponentRuntime.
 */
public interface Container {
}
