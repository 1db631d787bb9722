package consent;

import java.util.HashSet;

/** The process-wide library versions that every user agent appends at call time. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet<LibraryVersion> versions = new HashSet<>();

    public VersionRegistry(int kind) {
    }
}
