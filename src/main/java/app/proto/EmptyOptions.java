/*
 * Declares a final class that implements l0_2 and adds no members of its own.
 */
package app.proto;

import com.google.protobuf.l0_2;

public final class EmptyOptions implements l0_2 {
}
