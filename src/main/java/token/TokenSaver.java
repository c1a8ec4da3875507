/*
 * Passes installation entries to a task completion source supplied by the caller, so the holder of
 * the matching task receives the installation id. handleError always returns false and leaves the
 * task untouched.
 */
package token;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stores the installation id of a response that is registered, unregistered or errored, and returns
 * true only then.
 */
public class TokenSaver implements TokenHandler {

    public final TaskCompletionSource<String> store;

    public TokenSaver(TaskCompletionSource<String> store) {
        this.store = store;
    }

    @Override
    public boolean handle(PersistedInstallationEntry response) {
        boolean mnoResponse = response.isRegistered();
        boolean cachedResponse = response.isUnregistered();
        boolean offlineResponse = response.isErrored();

        if (mnoResponse || cachedResponse || offlineResponse) {
            // trySetResult does not throw on an already completed task, so repeated matching
            // entries keep the first id.
            store.trySetResult(response.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception error) {
        return false;
    }
}
