// Stand-in (stubs/) for the Cloud Storage server: the bucket's objects by path, held in memory; a run puts objects in.
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StorageBucket {
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
}
