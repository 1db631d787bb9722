package enums;

public final class EnumOrdinals {
    // Enum values are stored as ordinal + 1, with 0 standing for null.
    public static int ordinal(int value) {
        return value - 1;
    }
}
