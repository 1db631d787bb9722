/*
 * The picker's toggle mode, whose single value is ON.
 */
package imagepicker;

public enum ToggleMode {
    ON
}
