/*
 * The source of the signed-in user's token for storage requests.
 */
package db;

public interface AuthTokenProvider {
}
