/*
 * The text recognizer's result: everything it read from one image.
 */
package recognition;

public final class Text {
    public final String text;

    public Text(String text) {
        this.text = text;
    }
}
