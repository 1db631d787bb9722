// Stand-in (stubs/) for a shrunk ad SDK registry of live preload entries.
package p5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    public static final Map<Object, b_2> a = new ConcurrentHashMap<>();
}
