package result;

/** A photo-picker request: which media and which tab the picker opens on. */
public final class MediaRequest {
    public Object mediaType;
    public Object tab;
}
