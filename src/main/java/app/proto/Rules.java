/*
 * Declares an empty final class without any fields or methods.
 */
package app.proto;

public final class Rules {
}
