/*
 * Builds a JSON object with x, y, width and height keys; a JSONException from put is rethrown
 * unchecked as IllegalStateException.
 */
package viewjson;

import org.json.JSONException;
import org.json.JSONObject;

public final class BoundsJson {
    public static JSONObject of(int x, int y, int width, int height) {
        try {
            return new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
