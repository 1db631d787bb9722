package picker;

/** Picker media type: images only. */
public final class ImageMediaType {
    public static final ImageMediaType INSTANCE = new ImageMediaType();
}
