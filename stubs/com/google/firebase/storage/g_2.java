// Stand-in (stubs/) for StorageReference: a path in the bucket of storage b.
package com.google.firebase.storage;

public final class g_2 {
    public final c_2 b;
    public final String path;

    g_2(c_2 storage, String path) {
        b = storage;
        this.path = path;
    }

    public g_2 a(String child) {
        return new g_2(b, path.isEmpty() ? child : path + "/" + child);
    }
}
