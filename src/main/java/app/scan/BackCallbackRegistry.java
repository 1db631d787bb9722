/*
 * Keeps BackEntry callbacks and pushes one overall enabled flag down to them. setEnabled sets each
 * entry to its wanted flag combined with the new value and tells that entry's listener only when
 * its state changes.
 */
package app.scan;

import androidx.fragment.app.e1_2;

import back.BackEntry;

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
    public BackCallbackRegistry(e1_2 fragmentManager) {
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
        ArrayList arrayList = callbacks;
        int size = arrayList.size();
        boolean defaultValue = false;
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            BackEntry entry = (BackEntry) obj;
            boolean entryEnabled;
            // Example: with value true, an entry with wanted true is enabled and one with wanted
            // false stays off; with value false, every entry turns off.
            if (entry.wanted && value) {
                entryEnabled = true;
            } else {
                entryEnabled = defaultValue;
            }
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
}
