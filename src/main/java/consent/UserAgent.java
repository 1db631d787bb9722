/*
 * Produces a user agent string of name/version tokens. The constructor joins the tokens from its
 * set once and keeps them, and getUserAgent appends tokens for whatever the shared VersionRegistry
 * holds at call time.
 */
package consent;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Builds a user agent string from library versions. */
public final class UserAgent {
    public final String userAgent;

    public final VersionRegistry versionStore;

    public UserAgent(Set<LibraryVersion> versions, VersionRegistry store) {
        this.userAgent = buildUserAgent(versions);
        this.versionStore = store;
    }

    public final String getUserAgent() {
        VersionRegistry store = this.versionStore;
        Set<LibraryVersion> registeredVersionSet;
        // Wraps the registry's set in a read-only view while holding that set's own monitor.
        synchronized (store.versions) {
            registeredVersionSet = Collections.unmodifiableSet(store.versions);
        }
        if (registeredVersionSet.isEmpty()) {
            return this.userAgent;
        } else {
            Set<LibraryVersion> registeredVersions;
            synchronized (store.versions) {
                registeredVersions = Collections.unmodifiableSet(store.versions);
            }
            // For example, a base of "a/1" and a registry holding b/2 give "a/1 b/2". With an
            // empty registry the base is returned alone.
            return this.userAgent + ' ' + buildUserAgent(registeredVersions);
        }
    }

    public static String buildUserAgent(final Set<LibraryVersion> versions) {
        StringBuilder stringBuilder = new StringBuilder();

        final Iterator<LibraryVersion> iter = versions.iterator();
        while (iter.hasNext()) {
            LibraryVersion version = iter.next();
            String name = version.name;
            String versionCode = version.version;
            stringBuilder.append(name).append('/').append(versionCode);
            // The space is added only when another element follows, so there is no trailing space.
            // An empty set yields an empty string, and tokens follow the set's iteration order.
            if (iter.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

}
