/*
 * Checks that LibraryVersion behaves as a value and that ConsentCallbacks builds UserAgent objects
 * sharing one VersionRegistry, whose version list makes up the agent string.
 * VersionRegistry.instance is static, so it is cleared after each test.
 */
package consent;

import static org.junit.Assert.*;

import com.google.android.gms.ads.internal.ComponentRuntime;
import com.google.android.gms.tasks.Task;
import java.util.*;
import org.junit.*;

public class ConsentTest {
    @After
    public void reset() {
        VersionRegistry.instance = null;
    }

    @Test
    public void libraryVersionIsAValue() {
        LibraryVersion a = new LibraryVersion("fire", "1"), b = new LibraryVersion("fire", "1");
        assertEquals(a, b);
        assertNotEquals(a, new LibraryVersion("fire", "2"));
        assertNotEquals(a, new LibraryVersion("base", "1"));
        assertNotEquals(a, "fire/1");
        // The hash folds the fields as (1000003 ^ name hash) * 1000003 ^ version hash, so equal
        // fields give equal hashes and the set keeps one.
        assertEquals(((1000003 ^ "fire".hashCode()) * 1000003) ^ "1".hashCode(), a.hashCode());
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("x", null)).getMessage());
    }

    @Test
    public void createBuildsUserAgentWithSharedRegistry() {
        ComponentRuntime container = new ComponentRuntime().add(LibraryVersion.class, new LibraryVersion("a", "1")).add(LibraryVersion.class, new LibraryVersion("b", "2"));
        UserAgent agent = (UserAgent) new ConsentCallbacks().create(container);
        UserAgent bare = (UserAgent) new ConsentCallbacks().create(new ComponentRuntime());
        assertEquals("a/1 b/2", agent.getUserAgent());
        assertEquals("", bare.getUserAgent());
        // Both agents hold the registry instance. A version added after create still shows in the
        // string, so getUserAgent reads the list on each call.
        assertSame(VersionRegistry.instance, agent.versionStore);
        assertSame(agent.versionStore, bare.versionStore);
        agent.versionStore.versions.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", agent.getUserAgent());
        // then(null) gives a task that has already succeeded with a null result.
        Task<?> done = new ConsentCallbacks().then(null);
        assertTrue(done.isSuccessful());
        assertNull(done.getResult());
    }
}
