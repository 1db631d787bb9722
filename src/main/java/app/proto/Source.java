/*
 * Declares an empty final class that has no members at all.
 */
package app.proto;

public final class Source {
}
