// Stand-in (stubs/) for a shrunk transport scheduler: its executor and the events it stored.
package n6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class k_2 {
    public Executor b;
    public final List<Object[]> a = new CopyOnWriteArrayList<>();
}
