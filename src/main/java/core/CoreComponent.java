/*
 * Marker interface with no methods; ComponentClient holds one as its component.
 */
package core;

public interface CoreComponent {
}
