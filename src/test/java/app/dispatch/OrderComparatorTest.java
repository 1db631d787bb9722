/*
 * Checks one comparator class that changes behaviour with the integer kind given to its
 * constructor. Each assertion builds two sample objects of the type that kind expects and reduces
 * the result to its sign, so it pins only the order and not the magnitude. The task and view
 * helpers set one sort field at a time, which lets a single field decide each comparison. Three
 * shared comparator constants are called directly, and kind 99 is checked on int arrays.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.*;
import com.google.android.gms.common.api.Scope;
import java.io.File;
import java.util.AbstractMap.SimpleEntry;
import layout.OrderedItem;
import ordering.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OrderComparatorTest {
    /**
     * A new comparator is built for every call, and Integer.signum folds any result into -1, 0 or
     * 1.
     */
    static int sign(int kind, Object a, Object b) {
        return Integer.signum(new OrderComparator(kind).compare(a, b));
    }

    /**
     * When view is false the task gets a null view. Kind 1 uses this to compare tasks that have a
     * view against tasks that have none.
     */
    static GapWorker.Task task(boolean view, boolean now, int velocity, int distance) {
        GapWorker.Task t = new GapWorker.Task();
        // Robolectric supplies the Context these views need, so View construction works in a JVM
        // test.
        t.view = view ? new RecyclerView() : null;
        t.immediate = now;
        t.viewVelocity = velocity;
        t.distanceToItem = distance;
        return t;
    }

    static View view(float z, int top) {
        var v = new View(RuntimeEnvironment.getApplication());
        v.setElevation(z);
        v.setTop(top);
        return v;
    }

    @Test
    public void everyKindOrdersAsItsCommentSays() throws Exception {
        assertEquals(-1, sign(0, "MA", "G"));
        // This is the exact value, not its sign: STRING_ORDER must return exactly -3 for these two
        // strings.
        assertEquals(-3, OrderComparator.STRING_ORDER.compare("x", "PG"));
        // A task without a view sorts after one with a view, even though its immediate flag and
        // velocity are the higher ones.
        assertEquals(1, sign(1, task(false, true, 9, 0), task(true, false, 0, 9)));
        // When both tasks have views, the immediate task comes first even with lower velocity and
        // greater distance.
        assertEquals(-1, sign(1, task(true, true, 0, 9), task(true, false, 9, 0)));
        // When neither task is immediate, the higher velocity (5 against 3) comes first despite
        // its larger distance.
        assertEquals(-1, sign(1, task(true, false, 5, 9), task(true, false, 3, 0)));
        // With velocity tied at 3, the shorter distance (2 against 7) comes first.
        assertEquals(-1, sign(1, task(true, false, 3, 2), task(true, false, 3, 7)));
        androidx.viewpager.widget.ViewPager.ItemInfo page = new androidx.viewpager.widget.ViewPager.ItemInfo();
        page.position = 2;
        // The second ItemInfo's position is left unset, and position 2 sorts after it.
        assertEquals(1, sign(2, page, new androidx.viewpager.widget.ViewPager.ItemInfo()));
        // Kind 3 puts higher elevation first, 5 before 1. Equal elevation and equal top compare as
        // 0.
        assertEquals(-1, sign(3, view(5, 0), view(1, 0)));
        assertEquals(0, sign(3, view(1, 0), view(1, 0)));
        // Keys and values are set in opposite orders, so the result shows which one the kind
        // follows. For kind 4, key 1 comes before key 2.
        assertEquals(-1, sign(4, new SimpleEntry<>(1, "b"), new SimpleEntry<>(2, "a")));
        assertEquals(1, sign(5, new SimpleEntry<>(2, "a"), new SimpleEntry<>(1, "b")));
        var indexed = new IndexedEntry();
        indexed.index = 3;
        assertEquals(1, sign(6, indexed, new IndexedEntry()));
        var ranked = new RankedEntry();
        ranked.rank = -1;
        assertEquals(-1, sign(7, ranked, new RankedEntry()));
        File old = File.createTempFile("old", null), recent = File.createTempFile("new", null);
        old.setLastModified(1000);
        recent.setLastModified(5_000_000_000L);
        assertEquals(1, sign(8, old, recent));
        assertEquals(-1, OrderComparator.SCOPE_NAME_ORDER.compare(new Scope("a"), new Scope("b")));
        assertEquals(1, sign(10, new Scope("b"), new Scope("a")));
        // A subtraction-based compare would overflow here, since MIN_VALUE minus 1 wraps to a
        // positive number. The expected -1 needs a true comparison.
        assertEquals(-1, OrderComparator.LONG_ORDER.compare(Long.MIN_VALUE, 1L));
        // Elevation is 0 on both views, so kind 12 decides by top, with 10 before 20.
        assertEquals(-1, sign(12, view(0, 10), view(0, 20)));
        var item = new OrderedItem();
        item.order = 4;
        assertEquals(1, sign(13, item, new OrderedItem()));
        // The kind number is outside the listed ones. For int arrays, {1, 9} must sort before {2,
        // 0}.
        assertEquals(-1, sign(99, new int[] {1, 9}, new int[] {2, 0}));
    }
}
