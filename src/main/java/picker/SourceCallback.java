/*
 * Receives the picture source chosen in the source dialog.
 */
package picker;

import crop.ImageSource;

public interface SourceCallback {
    void invoke(ImageSource source);
}
