// Stand-in (stubs/) for StorageReference: a path in the bucket of its storage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;

import platform.TaskRunner;

public final class StorageReference {
    public final FirebaseStorage storage;
    public final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    // Uploads the file's bytes to this path on the storage pool; the task completes once the bucket holds them.
    public Task<Void> putFile(Uri uri) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        TaskRunner.executor.execute(() -> {
            try (InputStream in = storage.app.context.getContentResolver().openInputStream(uri)) {
                StorageBucket.objects.put(path, in.readAllBytes());
                source.setResult(null);
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
