// Stand-in (stubs/) for a shrunk Kotlin collections helper: a fixed-size list over the array, in order.
package qg;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    public static List Q(Object[] elements) {
        return Arrays.asList(elements);
    }
}
