// Stand-in for firebase-crashlytics' private Utils.TASK_CONTINUATION_EXECUTOR_SERVICE, not the real library.
package f7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class j0_2 {
    /** One daemon thread that runs task continuations; it is started on first use. */
    public static final ExecutorService a = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });
}
