// Stand-in (stubs/) for RecyclerView's GapWorker: its prefetch task (immediate flag, view velocity, distance to item and the view).
package androidx.recyclerview.widget;

public final class GapWorker {
    public static class Task {
        public boolean immediate;
        public int viewVelocity;
        public int distanceToItem;
        public RecyclerView view;
    }
}
