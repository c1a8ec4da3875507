// Stand-in for the anonymous Runnable in firebase-crashlytics' Utils.callTask, not the real library:
// it runs the callable and hands its task's outcome to the completion source.
package f7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class i0_2 implements Runnable {
    private final Callable<Task<Object>> callable;
    private final TaskCompletionSource<Object> source;

    @SuppressWarnings("unchecked")
    public i0_2(Callable<?> callable, TaskCompletionSource<?> source) {
        this.callable = (Callable<Task<Object>>) callable;
        this.source = (TaskCompletionSource<Object>) source;
    }

    @Override
    public void run() {
        try {
            callable.call().continueWith(task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else {
                    source.setException(task.getException());
                }
                return null;
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
