/*
 * Reacts to a finished Task in one of four ways chosen by kind. Kind 0 completes the held Intent,
 * 1 resolves a PendingRequest's completion, and 2 cancels a scheduled future without interrupting
 * it. Any other value treats the target as a MainActivity finishing sign-in. On success with a
 * current user, that branch builds a UserProfile, shows it and stores it on the application, then
 * points the activity at the "User" document keyed by email and queues a write of the user fields
 * through the Firestore client's serial executor.
 */
package app.instanceid;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.client.ClientHolder;
import app.path.BasePath;
import app.path.SegmentPath;
import app.query.BackgroundExecutors;
import app.query.QuerySpec;
import app.queue.SerialExecutor;
import app.queue.TaskQueue;
import app.scan.Dispatcher;
import app.store.DocumentHandle;
import app.store.SentinelValues;
import app.tasks.Action;
import app.tasks.Invocation;
import app.tasks.QueuedRunnable;

import authdata.AuthUserInfo;
import authdata.AuthUserRecord;

import authuser.AuthUser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;

import firestore.FieldValue;

import user.UserProfile;

import util.ViewHelpers;

public final class CompletionHandler implements OnCompleteListener {

    /**
     * Selects the branch in onComplete, and the target must have the type that branch casts it to,
     * or a ClassCastException follows.
     */
    public final int kind;

    public final Object target;

    public CompletionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind == 0) {
            IntentCompleter.complete((Intent) target);
        } else if (kind == 1) {
            // trySetResult leaves an already completed source unchanged, so a second completion
            // does not throw.
            ((PendingRequest) target).completion.trySetResult(null);
        } else if (kind == 2) {
            ScheduledFuture<?> scheduledFuture = (ScheduledFuture<?>) target;
            // Passing false lets a task that has already started run to its end.
            scheduledFuture.cancel(false);
        } else {
            final MainActivity activity = ((MainActivity) target);
            // A failed task, or a successful one with no current user, does nothing.
            if (task.isSuccessful()) {
                AuthUser account = activity.auth.f;
                if (account != null) {
                    AuthUserInfo user = ((AuthUserRecord) account).info;
                    String userName = user.displayName;
                    String email = user.email;
                    final String uid = user.uid;
                    String photoUrl = user.photoUrl;
                    // The Uri is parsed from photoUrl on first need and kept on the profile; an
                    // account with no photo keeps a null photo URL.
                    if (!TextUtils.isEmpty(photoUrl) && user.photoUri == null) {
                        user.photoUri = Uri.parse(photoUrl);
                    }
                    Uri photoUri = user.photoUri;
                    String photoUrlString = photoUri == null ? null : photoUri.toString();

                    final UserProfile profile = new UserProfile(uid, userName,
                            email, photoUrlString);
                    MainActivity.saveUserPrefs(profile);

                    // Share the user with the application
                    MyApplication.instance.setUser(profile);

                    final Map<String, Object> userFields = new HashMap<>();
                    userFields.put("user_name", userName);
                    userFields.put("email", email);
                    userFields.put("uid", uid);
                    userFields.put("photo_url", photoUrlString);
                    // Both timestamps get the same sentinel value rather than a time taken on the
                    // device.
                    FieldValue timestamp = SentinelValues.TIMESTAMP;
                    userFields.put("created_at", timestamp);
                    userFields.put("updated_at", timestamp);

                    FirebaseFirestore firestore = activity.firestore;
                    firestore.i.ensureReady();
                    SegmentPath collectionPath = SegmentPath.parse("User");
                    QuerySpec query = new QuerySpec(collectionPath);
                    List segments = collectionPath.segments;
                    // A collection path has an odd number of segments
                    if (segments.size() % 2 == 1) {
                        ViewHelpers.checkNotNull(email, "Provided document path must not be null.");
                        SegmentPath path = query.path;
                        // The email's parsed segments are appended after the collection's, so the
                        // document handle sits under User keyed by the email.
                        BasePath documentPath = SegmentPath.parse(email);
                        ArrayList combined = new ArrayList<>(path.segments);
                        combined.addAll(documentPath.segments);
                        activity.userDocument = DocumentHandle.of(
                                (SegmentPath) path.withSegments(combined), firestore);

                        // The listener carries the activity, the model and the field map for the
                        // write, and the transaction Action wraps it with the store and the
                        // background pool.
                        Action listener = new Action(
                                activity, profile, userFields, 16);
                        ThreadPoolExecutor pool = BackgroundExecutors.POOL;
                        firestore.i.ensureReady();
                        Action transaction = new Action(firestore, pool, listener, 3);
                        ClientHolder holder = firestore.i;
                        // Holding the holder's monitor keeps the client fixed while the invocation
                        // is built and queued.
                        synchronized (holder) {
                            holder.ensureReady();
                            com.google.android.gms.ads.internal.ComponentRuntime client =
                                    (com.google.android.gms.ads.internal.ComponentRuntime) holder.client;
                            synchronized (((TaskQueue) client.asyncQueue).executor) {}
                            SerialExecutor executor = ((TaskQueue) client.asyncQueue).executor;
                            Invocation invocation = new Invocation(2, client, transaction);
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            // Running on the serial executor keeps this invocation in order with
                            // other queued client work; the task from the source is not awaited.
                            executor.execute(new QueuedRunnable(invocation, executor, source, 27));
                        }
                    } else {
                        // Reached only for an even segment count, passing the canonical path and
                        // the count as details.
                        Dispatcher.throwCountMismatch("Invalid collection reference. Collection references must have an odd number of segments, but ",
                                collectionPath.canonical(), segments.size());
                    }
                }
            }
        }
    }

}
