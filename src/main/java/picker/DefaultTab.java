package picker;

/** The picker opens on its default tab. */
public final class DefaultTab {
    public static final DefaultTab INSTANCE = new DefaultTab();
}
