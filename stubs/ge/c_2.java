// Stand-in (stubs/) for a shrunk Dagger instance factory.
package ge;

public final class c_2 implements b_2 {
    public final Object b;

    public c_2(Object instance) {
        b = instance;
    }

    @Override
    public Object get() {
        return b;
    }
}
