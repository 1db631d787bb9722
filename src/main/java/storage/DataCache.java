package storage;

/** The main screen's data cache; nothing is kept in it yet. */
public final class DataCache {
}
