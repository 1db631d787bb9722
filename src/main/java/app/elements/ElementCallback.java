package app.elements;

/** The callback an ElementMask is made with. */
public interface ElementCallback {
}
