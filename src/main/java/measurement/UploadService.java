/*
 * Receives an upload response: its URL, status code, error, body and headers.
 */
package measurement;

import java.util.Map;

public interface UploadService {
    void onUploadResponse(String url, int code, Throwable error, byte[] body, Map<?, ?> headers);
}
