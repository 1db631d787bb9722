/*
 * Orders objects with one of many unrelated rules chosen by kind, where the objects passed in must
 * be of the type that the chosen rule casts to. The static instances share three of these rules,
 * and other kinds are created through the constructor.
 */
package app.dispatch;

import android.view.View;

import androidx.recyclerview.widget.GapWorker;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.api.Scope;

import compat.ViewDepth;

import layout.OrderedItem;

import ordering.IndexedEntry;
import ordering.RankedEntry;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static kotlin.comparisons.ComparisonsKt.compareValues;

/**
 * Comparator whose ordering is selected by {@code kind}.
 */
public final class OrderComparator implements Comparator {
    public final int kind;

    /**
     * Shared instances for kinds 0, 9 and 11, where kind 9 orders Scope objects by their scope URI
     * and kind 11 orders Long values.
     */
    public static final OrderComparator STRING_ORDER = new OrderComparator(0);
    public static final OrderComparator SCOPE_NAME_ORDER = new OrderComparator(9);
    public static final OrderComparator LONG_ORDER = new OrderComparator(11);

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 0:
                List<String> list = RequestConfiguration.zza;
                // Orders strings by their position in RequestConfiguration.zza, where a string
                // missing from the list gets index -1 and sorts before every listed one, so "x"
                // against list[2] gives -1 - 2 = -3.
                return list.indexOf((String) first) - list.indexOf((String) second);
            case 1:
                GapWorker.Task firstTask = (GapWorker.Task) first;
                GapWorker.Task secondTask = (GapWorker.Task) second;
                RecyclerView recyclerView = firstTask.view;
                // Tasks without a view sort last, then immediate tasks come first, then a larger
                // view velocity comes first, and then a smaller distance to the item comes first.
                if ((recyclerView == null) != (secondTask.view == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean immediate = firstTask.immediate;
                if (immediate != secondTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // For example, velocities of 5 and 3 give 3 - 5 = -2, so the task with 5 comes
                // first.
                int velocityDiff = secondTask.viewVelocity - firstTask.viewVelocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                return firstTask.distanceToItem - secondTask.distanceToItem;
            case 7:
                // Cases 6 and 7 compare the index and rank fields through compareValues, and cases 4 and 5
                // compare Integer map keys the same way.
                return compareValues(((RankedEntry) first).rank, ((RankedEntry) second).rank);
            case 12:
                // Orders views by top edge ascending, so the view higher on screen comes first.
                return ((View) first).getTop() - ((View) second).getTop();
            case 13:
                return ((OrderedItem) first).order - ((OrderedItem) second).order;
            case 3:
                float firstZ = ViewDepth.getZ((View) first);
                float secondZ = ViewDepth.getZ((View) second);
                // Higher elevation sorts first.
                if (firstZ > secondZ) {
                    return -1;
                } else if (firstZ < secondZ) {
                    return 1;
                } else {
                    return 0;
                }
            case 6:
                return compareValues(((IndexedEntry) first).index, ((IndexedEntry) second).index);
            case 2:
                return ((ViewPager.ItemInfo) first).position - ((ViewPager.ItemInfo) second).position;
            case 5:
                return compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 4:
                Map.Entry entry = (Map.Entry) first;
                return compareValues((Integer) entry.getKey(), (Integer) ((Map.Entry) second).getKey());
            default:
                switch (currentKind) {
                    case 9:
                        // Cases 9 and 10 are identical and compare the scope URIs of two Scope
                        // objects as strings.
                        return ((Scope) first).getScopeUri().compareTo(((Scope) second).getScopeUri());
                    case 11:
                        return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
                    case 10:
                        return ((Scope) first).getScopeUri().compareTo(((Scope) second).getScopeUri());
                    case 8:
                        // Most recently modified file sorts first.
                        File firstFile = (File) first;
                        File secondFile = (File) second;
                        // The long difference is reduced to its sign rather than cast to int, so
                        // large gaps in modification time keep the correct order.
                        long modifiedDiff = secondFile.lastModified() - firstFile.lastModified();
                        if (modifiedDiff == 0) {
                            return 0;
                        } else if (modifiedDiff < 0) {
                            return -1;
                        } else {
                            return 1;
                        }
                    default:
                        // Any kind without its own case orders int arrays ascending by their first
                        // element.
                        int[] firstPair = (int[]) first;
                        int[] secondPair = (int[]) second;
                        return firstPair[0] - secondPair[0];
                }
        }
    }
}
