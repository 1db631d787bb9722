// Stand-in (stubs/) for StorageReference: a path in the bucket of storage b.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;

import platform.TaskRunner;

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

    // Uploads the file's bytes to this path on the storage pool; the task completes once the bucket holds them.
    public Task<Void> putFile(Uri uri) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        TaskRunner.executor.execute(() -> {
            try (InputStream in = b.a.context.getContentResolver().openInputStream(uri)) {
                StorageBucket.objects.put(path, in.readAllBytes());
                source.setResult(null);
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
