package activityresult;

/** Receives what an activity-result contract made of a returned result. */
public interface ResultCallback {
    void onResult(Object result);
}
