/*
 * Checks that setting the registry's enabled state copies it onto each callback, gated by the
 * callback's wanted flag. A callback's state listener is notified only when that callback's
 * enabled value changes.
 */
package app.scan;

import static org.junit.Assert.*;

import back.BackEntry;
import java.util.*;
import org.junit.Test;
import state.*;

public class BackCallbackRegistryTest {
    final List<String> heard = new ArrayList<>();

    BackEntry entry(boolean wanted, String name) {
        var e = new BackEntry();
        e.wanted = wanted;
        e.holder = new StateHolder();
        e.holder.listener = (StateListener) () -> heard.add(name);
        return e;
    }

    @Test
    public void setEnabledAppliesWantedFlagAndNotifiesOnChange() {
        var registry = new BackCallbackRegistry(false);
        // quiet is wanted but has no holder, so it is enabled without any notice.
        BackEntry on = entry(true, "on"), off = entry(false, "off"), quiet = new BackEntry();
        quiet.wanted = true;
        registry.callbacks.addAll(Arrays.asList(on, off, quiet));
        registry.setEnabled(true);
        assertTrue(registry.enabled && on.enabled && quiet.enabled);
        // off is not wanted, so it stays disabled and is never heard.
        assertFalse(off.enabled);
        registry.setEnabled(true);
        // Setting true again changes nothing, so on is heard only once.
        assertEquals(Arrays.asList("on"), heard);
        registry.setEnabled(false);
        assertFalse(registry.enabled || on.enabled || quiet.enabled);
        // Disabling changes on back to false, which gives its second notice.
        assertEquals(Arrays.asList("on", "on"), heard);
    }
}
