/*
 * Keeps BackEntry callbacks and pushes one overall enabled flag down to them. setEnabled sets each
 * entry to its wanted flag combined with the new value and tells that entry's listener only when
 * its state changes.
 */
package app.scan;

import androidx.fragment.app.FragmentManager;

import ads.DialogClickListener;

import alert.AlertBuilder;

import back.BackEntry;

import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.main.MainActivity;

import dialog.DialogParams;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import state.StateHolder;
import state.StateListener;

public final class BackCallbackRegistry {
    public boolean enabled;
    /**
     * Must hold only BackEntry objects, since setEnabled casts each element.
     */
    public final ArrayList callbacks = new ArrayList();
    public final CopyOnWriteArrayList enableListeners;
    public Object owner;
    public int kind;

    /**
     * Starts disabled with kind 1, unlike the (owner, kind) constructor, which starts enabled.
     */
    public BackCallbackRegistry(FragmentManager fragmentManager) {
        this(false);
        kind = 1;
        owner = fragmentManager;
    }

    public BackCallbackRegistry(boolean isEnabled) {
        enabled = isEnabled;
        enableListeners = new CopyOnWriteArrayList();
    }

    public BackCallbackRegistry(Object owner, int kind) {
        this(true);
        this.kind = kind;
        this.owner = owner;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            BackEntry entry = (BackEntry) callbacks.get(i);
            // Example: with value true, an entry with wanted true is enabled and one with wanted
            // false stays off; with value false, every entry turns off.
            boolean entryEnabled = entry.wanted && value;
            // Entries already in that state are skipped, so repeating a call notifies no one.
            if (entry.enabled != entryEnabled) {
                entry.enabled = entryEnabled;
                StateHolder holder = entry.holder;
                if (holder != null) {
                    StateListener listener = (StateListener) holder.listener;
                    if (listener != null) {
                        listener.onStateChanged();
                    }
                }
            }
        }
    }

    /**
     * Kind 3 asks MainActivity's user whether to leave: exit, more apps or cancel. Kind 1 hands the
     * press to the fragment manager, which pops its back stack.
     */
    public final void handleOnBackPressed() {
        if (kind == 1) {
            ((FragmentManager) owner).popBackStackImmediate();
            return;
        }
        MainActivity activity = (MainActivity) owner;
        AlertBuilder builder = new AlertBuilder(activity);
        DialogParams params = (DialogParams) builder.params;
        params.title = activity.getString(R.string.dialog_title_exit);
        params.message = activity.getString(R.string.dialog_message_exit);
        builder.setPositiveButton(activity.getString(R.string.btn_exit), new DialogClickListener(activity, 2));
        params.neutralText = activity.getString(R.string.btn_more_apps);
        params.neutralListener = new DialogClickListener(activity, 3);
        params.negativeText = activity.getString(R.string.btn_cancel);
        params.negativeListener = new DialogClickListener(activity, 4);
        activity.exitDialog = builder.create();
        activity.exitDialog.show();
    }
}
