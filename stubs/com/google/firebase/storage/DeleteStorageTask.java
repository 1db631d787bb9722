// Stand-in (stubs/) for the Storage task runnables; kind 0, the only one used, deletes the object at storageRef from the bucket.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;

import retry.RetrySender;

public final class DeleteStorageTask implements Runnable {
    public final int kind;
    public StorageReference storageRef;
    public TaskCompletionSource pendingResult;
    public RetrySender sender;

    public DeleteStorageTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (StorageBucket.objects.remove(storageRef.path) != null) {
            pendingResult.setResult(null);
        } else {
            pendingResult.setException(new FileNotFoundException("Object does not exist at location: " + storageRef.path));
        }
    }
}
