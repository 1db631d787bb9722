package app.tasks;

import app.store.Transaction;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/** Kind 2: runs a transaction on the client: the function fills it, then its writes are committed. */
public final class Invocation implements Callable<Object> {
    public final int kind;
    public final Object client;
    public final Object function;

    public Invocation(int kind, Object client, Object function) {
        this.kind = kind;
        this.client = client;
        this.function = function;
    }

    @Override
    public Object call() throws Exception {
        Transaction transaction = new Transaction();
        Object result = Tasks.await((Task) ((Action) function).apply(transaction));
        transaction.commit();
        return result;
    }
}
