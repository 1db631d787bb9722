/*
 * Runs one of many unrelated deferred actions, picked by the integer kind and applied to the
 * object held in target, so a single Runnable class can carry them all. The pair is fixed at
 * construction and never changes, so each run repeats the same action. run casts target to the
 * type the chosen case expects, which means kind and target must always be created as a matching
 * pair. Most cases hand off straight to the target's own methods, and a few also take the target's
 * lock or catch and log failures from remote or I/O calls.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import buffer.DataBuffer;
import buffer.DataSink;

import callbacks.SignOutHandler;

import channel.AsyncWriter;
import channel.SocketTransport;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.api.internal.e1_2;
import com.google.android.gms.common.api.internal.h0_2;
import com.google.android.gms.common.api.internal.r0_2;
import com.google.android.gms.common.api.internal.s1_2;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.mbridge.msdk.nativex.view.RollingBCView;

import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;

import installations.InstallationsClient;

import realtime.BackoffState;
import realtime.ConnectionContinuation;
import realtime.RealtimeClient;
import realtime.TaskCallback;

import rpc.CallStatus;

import services.ConnectionOutcome;
import services.PlayServicesAvailability;
import services.PlayServicesUtil;
import services.ValueRef;

import transport.AttemptTask;
import transport.BackoffCounter;
import transport.ChannelImpl;
import transport.ChannelTask;
import transport.DeferredStart;
import transport.ListenerTask;
import transport.ManagedTransport;
import transport.ReadyNotifier;
import transport.RetryTimer;
import transport.RetryingStream;
import transport.StreamAttempt;
import transport.StreamHandler;
import transport.Subchannel;
import transport.SubchannelAction;
import transport.SubchannelRef;
import transport.SubchannelWrapper;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.logging.Level;

/**
 * Runnable that performs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run, where 0 through 28 each have their own case and any other value
     * falls to the default branch, which treats target as a SocketTransport.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind to 11, and getClass() throws NullPointerException on a null handler here instead
     * of later inside run.
     */
    public ActionRunnable(SignOutHandler signOutHandler) {
        this.kind = 11;
        signOutHandler.getClass();
        this.target = signOutHandler;
    }

    /**
     * The caller must pair kind with a target of the matching type, because a mismatch only shows
     * up as a ClassCastException when run executes.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 12, and getClass() rejects a null client at construction time.
     */
    public ActionRunnable(e1_2 client) {
        this.kind = 12;
        client.getClass();
        this.target = client;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Cases 0 to 3 all skip a null listener and log a RemoteException without
                // rethrowing it, so a failed remote notification never escapes run.
                zzbk failedLoadListener = ((AdLoaderProxy) this.target).loader.a;
                if (failedLoadListener != null) {
                    try {
                        failedLoadListener.zzc(1);
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 1:
                zzbk loadListener = ((zzfk) this.target).a;
                if (loadListener != null) {
                    try {
                        loadListener.zzc(1);
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 2:
                zzbqn completionListener = ((zzfm) this.target).a;
                if (completionListener != null) {
                    try {
                        completionListener.zzb(Collections.EMPTY_LIST);
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onComplete event.", e);
                    }
                }
                break;
            case 3:
                zzcbg adCallback = (zzcbg) this.target;
                if (adCallback != null) {
                    try {
                        adCallback.zzf(1);
                    } catch (RemoteException e) {
                        zzo.zzl("#007 Could not call remote method.", e);
                    }
                }
                break;
            case 4:
                RealtimeClient realtimeClient = (RealtimeClient) this.target;
                boolean canConnect;
                // The check and the setting of connectionRunning happen under one lock, so two
                // concurrent runs cannot both decide to connect, and the nested synchronized on
                // the same object simply re-enters it.
                synchronized (realtimeClient) {
                    canConnect = realtimeClient.canConnect();
                    if (canConnect) {
                        synchronized (realtimeClient) {
                            realtimeClient.connectionRunning = true;
                        }
                    }
                }
                if (canConnect) {
                    BackoffState backoffState = realtimeClient.metadata.getBackoffState();
                    // getClass() serves only as a null check on the clock, because the current
                    // time is read from System.currentTimeMillis directly.
                    realtimeClient.clock.getClass();
                    // Still inside the backoff window: retry later instead of connecting now.
                    if (new Date(System.currentTimeMillis()).before(backoffState.backoffEndTime)) {
                        realtimeClient.retryConnection();
                    } else {
                        // whenAllComplete finishes even when the id or token task fails, so the
                        // continuation always runs and receives both tasks so it can inspect their
                        // results itself.
                        Task[] pendingTasks = new Task[1];
                        Task[] prerequisites = new Task[2];
                        InstallationsClient installationsClient = realtimeClient.installations;
                        Task idTask = prerequisites[0] = installationsClient.idTask();
                        Task tokenTask = prerequisites[1] = installationsClient.tokenTask();
                        Task connectionTask = pendingTasks[0] = Tasks.whenAllComplete(prerequisites)
                                .continueWithTask(realtimeClient.executor, new ConnectionContinuation(realtimeClient, idTask, tokenTask, 0));
                        // A second whenAllComplete wraps the connection task, so TaskCallback runs
                        // on the same executor once that task ends, whether or not it succeeded.
                        Tasks.whenAllComplete(pendingTasks).continueWith(realtimeClient.executor, new TaskCallback(3, realtimeClient, connectionTask));
                    }
                }
                break;
            case 5:
                Object pendingValue;
                // The pending value is taken and reset to NOT_SET while the data lock is held,
                // and setValue then receives the taken value outside the lock.
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingValue = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }

                ((LiveData) this.target).setValue(pendingValue);
                break;
            case 6:
                RollingBCView rollingBCView = (RollingBCView) this.target;
                // The scroll state is reset to 0 before populate is called, so repopulation starts
                // from a stopped scroll.
                rollingBCView.setScrollState(0);
                rollingBCView.populate();
                break;
            case 7:
                com.bumptech.glide.o_2 manager = (com.bumptech.glide.o_2) this.target;
                // Passes the manager itself to b on its field c.
                manager.c.b(manager);
                break;
            case 8:
                MediaView mediaView = (MediaView) this.target;
                // Rebuilds the media view from scratch by clearing the old children and the old
                // component API, creating a new media API from the loader for the stored context,
                // and attaching and initializing it with the original constructor params.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            case 9:
                h0_2 connectionManager = (h0_2) this.target;
                PlayServicesAvailability availability = connectionManager.d;
                Context context = connectionManager.c;
                availability.getClass();
                // getAndSet(true) on the shared flag means the cancel is attempted at most once
                // while the flag stays set, and every later run skips it.
                if (!PlayServicesUtil.notificationsCancelled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                        break;
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                        break;
                    }
                }
                break;
            case 10:
                ((r0_2) this.target).a();
                break;
            case 11:
                r0_2 signedOutConnection = ((SignOutHandler) this.target).connection;
                // The disconnect message is built from the runtime class name of b followed by the
                // fixed sign-out text.
                String name = signedOutConnection.b.getClass().getName();
                signedOutConnection.b.disconnect(name.concat(" disconnecting because it was signed out."));
                break;
            case 12:
                // Reports an outcome with code 4 and null details through g.b.
                ConnectionOutcome outcome = new ConnectionOutcome(4, null, null);
                ((e1_2) this.target).g.b(outcome);
                break;
            case 13:
                s1_2 lockOwner = (s1_2) this.target;
                // The lock is released in finally, so it is freed even when j throws, and the
                // break inside try still runs the unlock.
                lockOwner.m.lock();
                try {
                    lockOwner.j();
                    break;
                } finally {
                    lockOwner.m.unlock();
                }
            case 14:
                // Peek the drawer on the touched edge and cancel touches on the children.
                DrawerDragCallback dragCallback = (DrawerDragCallback) this.target;
                DrawerLayout drawerLayout = dragCallback.drawerLayout;
                int edgeSize = dragCallback.dragHelper.mEdgeSize;
                int gravity = dragCallback.gravity;
                // Any gravity other than LEFT is treated as the right edge.
                boolean leftEdge = gravity == Gravity.LEFT;
                View drawer;
                int childLeft;
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
                    // For example, a left drawer 300 px wide with an edge size of 20 gives a
                    // childLeft of -300 + 20 = -280, so that 20 px of the drawer show.
                    childLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                    // For example, a layout 1080 px wide with an edge size of 20 gives a childLeft
                    // of 1060 for the right drawer.
                    childLeft = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer moves only when it is less exposed than the peek position (left
                // greater than -280 is already further in) and when it is unlocked.
                if (drawer != null && (leftEdge && drawer.getLeft() < childLeft || !leftEdge && drawer.getLeft() > childLeft)
                        && drawerLayout.getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    dragCallback.dragHelper.smoothSlideViewTo(drawer, childLeft, drawer.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // After peeking this drawer, the drawer on the opposite edge is closed.
                    View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    // The flag mChildrenCanceledTouch ensures the cancel event is sent to the children only once,
                    // because it is set after the first dispatch and every later run skips this
                    // block.
                    if (!drawerLayout.mChildrenCanceledTouch) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // A MotionEvent with action ACTION_CANCEL at position 0,0 is sent to
                        // every child, and it is recycled afterwards because obtain takes it from
                        // a pool.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.mChildrenCanceledTouch = true;
                    }
                }
                break;
            case 15:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View endIconView = textInputLayout.c.g;
                endIconView.performClick();
                // Calling jumpDrawablesToCurrentState after the simulated click makes the end
                // icon's drawables snap to their new state without animating.
                endIconView.jumpDrawablesToCurrentState();
                break;
            case 16:
                ((ListenerTask) this.target).delegate.notifyReady();
                break;
            case 17:
                ((DeferredStart) this.target).runner.start();
                break;
            case 18:
                Subchannel subchannel = ((SubchannelRef) this.target).subchannel;
                // The transport is saved before both fields are cleared, so the subchannel drops
                // its reference and its pending shutdown task before the transport is shut down
                // with UNAVAILABLE.
                ManagedTransport savedTransport = subchannel.shutdownTransport;
                subchannel.shutdownTask = null;
                subchannel.shutdownTransport = null;
                savedTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                break;
            case 19:
                ((ChannelImpl) ((ValueRef) this.target).value).checkTermination();
                break;
            case 20:
                ChannelTask channelTask = (ChannelTask) this.target;
                ChannelImpl channelImpl = channelTask.channel;
                // The idle timer is always cancelled, while the delayed transport is reprocessed
                // only when the channel is marked in use.
                channelImpl.idleTimer.cancel();
                if (channelImpl.inUse) {
                    channelImpl.delayedTransport.reprocess();
                }
                break;
            case 21:
                Subchannel wrappedSubchannel = ((SubchannelWrapper) this.target).subchannel;
                CallStatus shutdownStatus = ChannelImpl.SHUTDOWN_STATUS;
                // The shutdown runs on the subchannel's own executor, not on the thread that ran
                // this task.
                wrappedSubchannel.executor.execute(new SubchannelAction(wrappedSubchannel, shutdownStatus, 0));
                break;
            case 22:
                RetryTimer retryTimer = (RetryTimer) this.target;
                // pendingTask is cleared first, so reschedule can install a new task, which it
                // does only while the gate is open.
                retryTimer.pendingTask = null;
                if (retryTimer.gate.isOpen()) {
                    retryTimer.reschedule();
                    break;
                } else {
                    break;
                }
            case 23:
                ((ReadyNotifier) this.target).listener.onReady();
                break;
            case 24:
                RetryingStream retryingStream = (RetryingStream) this.target;
                // A cancelled stream is never resumed, so this task does nothing once cancellation
                // has been recorded.
                if (!retryingStream.cancelled) {
                    retryingStream.streamListener.resume();
                }
                break;
            case 25:
                AttemptTask attemptTask = (AttemptTask) this.target;
                RetryingStream owningStream = attemptTask.owner.stream;
                StreamAttempt attempt = attemptTask.attempt;
                // Drains the owning stream for the attempt carried by this task.
                owningStream.drain(attempt);
                break;
            case 26:
                ((StreamHandler) this.target).flush();
                break;
            case 27:
                // Flush what is still buffered, then close the sink and the socket.
                AsyncWriter writer = (AsyncWriter) this.target;
                // Every IOException in the three steps below goes to this handler, so one run can
                // report up to three errors.
                SocketTransport errorHandler = writer.errorHandler;
                try {
                    DataSink sink = writer.sink;
                    if (sink != null) {
                        DataBuffer pending = writer.buffer;
                        long size = pending.size;
                        // Buffered data is written only when there is some, and the full buffered
                        // size is passed, so an empty buffer skips the write but still closes.
                        if (size > 0L) {
                            sink.write(size, pending);
                        }
                    }
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
                // Each close sits in its own try, so a failed write or a failed sink close still
                // lets the socket close.
                try {
                    DataSink openSink = writer.sink;
                    if (openSink != null) {
                        openSink.close();
                    }
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
                try {
                    Socket socket = writer.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
                break;
            case 28:
                androidx.recyclerview.widget.c_2 backoffTask = (androidx.recyclerview.widget.c_2) this.target;
                // Doubles the counter, so 100 becomes 200, and if 2 * current overflows to a
                // negative value, Math.max keeps current unchanged.
                long current = backoffTask.b;
                long max = Math.max(2 * current, current);
                BackoffCounter counter = (BackoffCounter) backoffTask.c;
                // compareAndSet succeeds only if no other thread changed the value since current
                // was read, and a lost race neither retries nor logs.
                if (counter.value.compareAndSet(current, max)) {
                    BackoffCounter.LOGGER.log(Level.WARNING, "Increased {0} to {1}", new Object[]{counter.name, Long.valueOf(max)});
                    break;
                } else {
                    break;
                }
            default:
                // The start task is queued on the executor first, and then under the transport
                // lock the stream limit is lifted to Integer.MAX_VALUE and pending streams are
                // started.
                SocketTransport socketTransport = (SocketTransport) this.target;
                socketTransport.executor.execute(socketTransport.startTask);
                synchronized (socketTransport.lock) {
                    socketTransport.maxConcurrentStreams = Integer.MAX_VALUE;
                    socketTransport.startPendingStreams();
                }
                break;
        }
    }
}
