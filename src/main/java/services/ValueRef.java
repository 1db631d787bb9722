package services;

/** Holds one value. */
public final class ValueRef {
    public Object value;
}
