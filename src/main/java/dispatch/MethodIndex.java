package dispatch;

/**
 * The methods a generated message answers through n(int). A method travels as its code, the
 * method's ordinal + 1 (0 stands for none), and forNumber turns the code back into the ordinal.
 */
public final class MethodIndex {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    public static int forNumber(int code) {
        return code - 1;
    }
}
