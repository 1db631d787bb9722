// Stand-in (stubs/) for the AndroidX RecyclerView, here only the type a prefetch task points at.
package androidx.recyclerview.widget;

public class RecyclerView {
}
