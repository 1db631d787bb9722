/*
 * Declares an empty final class with no state or behavior.
 */
package timing;

public final class Timer {
}
