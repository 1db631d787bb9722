/*
 * Dialog button handler whose mode picks the action and the type of its target. Mode 0 confirms
 * deleting a scan: it shows loading, cuts the stored image name from the path and starts a storage
 * task on TaskRunner.executor, and ScanSuccessListener mode 1 or ScanFailureListener mode 0
 * finishes the deletion. Mode 1 opens a store listing, and any other mode hands a camera or
 * gallery choice to a SourceCallback.
 */
package app.scan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import appcheck.CheckTokenProvider;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

import crop.ImageSource;

import db.AuthTokenProvider;

import picker.SourceCallback;

import platform.AppInstance;
import platform.TaskRunner;

import providers.LazyProvider;

import retry.RetrySender;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Holds a ScanActivity in modes 0 and 1 and a SourceCallback otherwise; a mismatch fails with
     * ClassCastException in onClick.
     */
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ScanActivity activity = (ScanActivity) target;
                activity.showLoading();
                // Example of the cut below: ".../cropped_5.jpg" gives "cropped_5.jpg",
                // ".../IMG_7.jpg" gives "IMG_7.jpg", and "a%2Fb%2Fphoto.jpg" gives "photo.jpg",
                // taken from just after the last encoded slash; every branch expects ".jpg" in the
                // path.
                String path = activity.scan.imagePath;
                // The stored file name is cut out of the local image path
                String imageName = (path.contains("cropped") && path.contains(".jpg")) ? path.substring(path.indexOf("cropped"), path.indexOf(".jpg") + 4) :
                        (path.contains("IMG_") && path.contains(".jpg")) ? path.substring(path.indexOf("IMG_"), path.indexOf(".jpg") + 4) :
                                path.substring(path.lastIndexOf("%2F") + 3, path.indexOf(".jpg") + 4);
                com.google.firebase.storage.StorageReference reference = activity.storageRef.child(imageName);
                // The listeners attached below hang on this source's task, so they run only once
                // it is completed with a result or an exception.
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                com.google.firebase.storage.DeleteStorageTask runnableTask = new com.google.firebase.storage.DeleteStorageTask(0);
                runnableTask.storageRef = reference;
                runnableTask.pendingResult = taskCompletionSource;
                com.google.firebase.storage.FirebaseStorage storage = reference.storage;
                AppInstance app = storage.app;
                app.ensureActive();
                Context appContext = app.context;
                LazyProvider authProvider = storage.authProvider;
                AuthTokenProvider auth = authProvider != null ? (AuthTokenProvider) authProvider.get() : null;
                LazyProvider appCheckProvider = storage.appCheckProvider;
                CheckTokenProvider appCheck = appCheckProvider != null ? (CheckTokenProvider) appCheckProvider.get() : null;
                runnableTask.sender = new RetrySender(appContext, auth, appCheck, 600000L);
                TaskRunner.executor.execute(runnableTask);
                // Success and failure both remove the local record and finish the activity; only
                // success shows the removed toast.
                taskCompletionSource.getTask()
                        .addOnSuccessListener(new ScanSuccessListener(activity, 1))
                        .addOnFailureListener(new ScanFailureListener(activity, 0));
                break;
            case 1:
                Context context = (ScanActivity) target;
                try {
                    Uri url = Uri.parse("market://details?id=com.google.android.apps.translate");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, url));
                } catch (ActivityNotFoundException e) {
                    Uri url = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.translate");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, url));
                    e.printStackTrace();
                }
                break;
            default:
                SourceCallback callback = (SourceCallback) target;
                // Button index 0 means the camera; any other index, such as a negative button
                // constant, means the gallery.
                ImageSource choice = (which == 0) ? ImageSource.CAMERA : ImageSource.GALLERY;
                callback.invoke(choice);
                break;
        }
    }
}
