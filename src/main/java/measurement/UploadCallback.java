/*
 * Receives a finished request's response code, exception and data bytes.
 */
package measurement;

public interface UploadCallback {
    void onRequestComplete(int responseCode, Throwable exception, byte[] data);
}
