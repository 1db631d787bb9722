// Stand-in (stubs/) for a shrunk ad SDK video player entry: the live entries and the video each one plays.
package n5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    public static final Map<Object, a_2> e = new ConcurrentHashMap<>();
    public ra.a_2 d;
}
