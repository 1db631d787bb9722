package app.tasks;

import app.store.Transaction;

import com.google.android.gms.tasks.Tasks;
import com.cyletia.android.scanner.ui.main.MainActivity;

import firestore.DocumentReference;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A transaction function, chosen by kind. 16 (activity, user, fields): writes the fields to the
 * activity's user document. 3 (firestore, executor, function): runs the function on the executor
 * and gives its Task.
 */
public final class Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public Action(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public Object apply(Transaction transaction) {
        if (kind == 16) {
            transaction.set((DocumentReference) ((MainActivity) first).userDocument, (Map<String, Object>) third);
            return null;
        }
        return Tasks.call((Executor) second, () -> ((Action) third).apply(transaction));
    }
}
