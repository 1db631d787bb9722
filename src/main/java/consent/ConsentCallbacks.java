/*
 * Gathers several small callback interfaces in one class, so a single instance can be passed
 * wherever any of them is needed. The consent failure listeners, the result callback and the task
 * continuation ignore their input. onApplyWindowInsets turns window insets into view padding. create
 * builds a UserAgent from the container's library versions plus one process-wide VersionRegistry.
 */
package consent;

import android.view.View;

import androidx.fragment.app.JsonDecodingException;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import components.Container;
import components.Factory;
import components.QualifiedKey;

import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import taskdata.TaskOutcome;
import insets.InsetsListener;
import insets.InsetsState;

/**
 * Shared no-op and wiring callbacks for consent, window insets, results and the user agent component.
 */
public final class ConsentCallbacks implements activityresult.ResultCallback, Factory, InsetsListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    SuccessContinuation {

    /**
     * Always throws, with a message joining prefix, text and path: prefix "Expected ", text "x" and
     * path "$.a" give "Expected x at path $.a".
     */
    public static void failAtPath(Object text, Object path, String prefix) {
        throw new JsonDecodingException(prefix + text + " at path " + path);
    }
    public static void failUnverified(Object text, String str) throws SSLPeerUnverifiedException {
        throw new SSLPeerUnverifiedException(str + text);
    }

    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        // Reads the insets for 647 and copies each side into the view's padding.
        geometry.Edges barInsets = insets.impl.getInsets(647);
        view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
        // Returns the shared CONSUMED state instead of the incoming insets.
        return InsetsState.CONSUMED;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public void onResult(Object task) {
        activityresult.ResultValue result = (activityresult.ResultValue) task;
    }

    @Override
    public Task then(Object input) {
        TaskOutcome task = (TaskOutcome) input;
        // Ignores the outcome and returns an already completed task whose result is null.
        return Tasks.forResult(null);
    }

    @Override
    public Object create(Container container) {
        // The container must be a ComponentRuntime, or the cast throws ClassCastException. The set is whatever
        // the container holds for the LibraryVersion key.
        Set<LibraryVersion> set = ((com.google.android.gms.ads.internal.ComponentRuntime) container).setOf(QualifiedKey.of(LibraryVersion.class));
        VersionRegistry versionStore = VersionRegistry.instance;
        // Lazily create the shared registry once
        if (versionStore == null) {
            // The second check under the class lock means only one thread creates the registry
            // when several pass the first check at once.
            synchronized (VersionRegistry.class) {
                versionStore = VersionRegistry.instance;
                if (versionStore == null) {
                    versionStore = new VersionRegistry(0);
                    VersionRegistry.instance = versionStore;
                }
            }
        }
        return new UserAgent(set, versionStore);
    }

}
