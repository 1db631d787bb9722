/*
 * An abstract base class that declares no members.
 */
package pipeline;

public abstract class Expression {
}
