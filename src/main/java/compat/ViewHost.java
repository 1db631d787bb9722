package compat;

/** Marks a view that hosts other views. */
public interface ViewHost {
}
