/*
 * Where a new picture comes from.
 */
package crop;

public enum ImageSource {
    CAMERA,
    GALLERY
}
