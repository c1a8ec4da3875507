// Stand-in for firebase-messaging's package-private TopicsSubscriber, not the real library: there is no
// messaging server here, so a sync takes each queued topic operation as done and completes its pending tasks.
package app.serial;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class h0_2 {
    public final f0_2 h;
    /** Pending task sources per serialized operation. */
    public final Map<String, ArrayDeque<TaskCompletionSource<Void>>> e = new HashMap<>();
    private final Executor syncExecutor;

    public h0_2(f0_2 store, Executor syncExecutor) {
        this.h = store;
        this.syncExecutor = syncExecutor;
    }

    /** Starts a sync of the queued operations on the sync executor. */
    public void f() {
        syncExecutor.execute(this::sync);
    }

    private void sync() {
        String operation;
        while ((operation = h.b.poll()) != null) {
            ArrayDeque<TaskCompletionSource<Void>> pending;
            synchronized (e) {
                pending = e.remove(operation);
            }
            if (pending != null) {
                for (TaskCompletionSource<Void> source : pending) {
                    source.setResult(null);
                }
            }
        }
    }
}
