// Stand-in for firebase-messaging's package-private WithinAppServiceConnection.BindRequest, not the real library.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSession {
    private TaskSession() {}

    /** One request sent to the in-app service; complete() marks it finished. */
    public static final class Completion {
        private final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        public Task<Void> getTask() {
            return source.getTask();
        }

        public void complete() {
            source.trySetResult(null);
        }
    }
}
