/*
 * The source of the App Check token for storage requests.
 */
package appcheck;

public interface CheckTokenProvider {
}
