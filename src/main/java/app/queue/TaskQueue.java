package app.queue;

/** The Firestore client's queue of work. */
public final class TaskQueue {
    public final SerialExecutor executor = new SerialExecutor();
}
