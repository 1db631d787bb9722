// Stand-in (stubs/) for the Cloud Storage server: the bucket's objects by path, held in memory; the app stores each saved scan's image here.
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StorageBucket {
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
}
