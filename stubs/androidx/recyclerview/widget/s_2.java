// Stand-in (stubs/) for RecyclerView's shrunk prefetch task: immediate flag, view velocity, distance to item and the view.
package androidx.recyclerview.widget;

public class s_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
