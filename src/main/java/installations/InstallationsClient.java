package installations;

import com.google.android.gms.tasks.Task;

/** The installations service: this installation's id and its auth token. */
public interface InstallationsClient {
    Task<String> idTask();

    Task<String> tokenTask();
}
