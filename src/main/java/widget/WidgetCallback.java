/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package widget;

public interface WidgetCallback {
}
