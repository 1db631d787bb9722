// Stand-in (stubs/) for a shrunk transport context: backend name and priority.
package n6;

public final class j {
    public String a;
    public Object c;

    public j b(Object priority) {
        j context = new j();
        context.a = a;
        context.c = priority;
        return context;
    }
}
