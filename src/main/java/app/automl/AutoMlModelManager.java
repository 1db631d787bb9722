/*
 * Declares an empty public class with no fields or methods.
 */
package app.automl;

public class AutoMlModelManager {
}
