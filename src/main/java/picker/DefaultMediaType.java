package picker;

/** Picker media type: images and videos. */
public final class DefaultMediaType {
    public static final DefaultMediaType INSTANCE = new DefaultMediaType();
}
