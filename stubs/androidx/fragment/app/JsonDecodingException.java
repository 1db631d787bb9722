// Stand-in (stubs/) for the JSON decoding exception, unchecked, about data that does not fit its expected JSON shape at a path.
package androidx.fragment.app;

public class JsonDecodingException extends RuntimeException {
    public JsonDecodingException(String message) {
        super(message);
    }
}
