package token;

import api.ApiResponse;
import callback.ValueSink;

/**
 * Stores the token of a response that has status code 3, is cached or is local, and returns true
 * only then.
 */
public class TokenSaver implements TokenHandler {

    public final ValueSink<String> store;

    public TokenSaver(ValueSink<String> store) {
        this.store = store;
    }

    @Override
    public boolean handle(ApiResponse response) {
        boolean mnoResponse = response.getStatusCode() == 3;
        boolean cachedResponse = response.isCached();
        boolean offlineResponse = response.isLocal();

        // Any one of the three conditions is enough; otherwise nothing is stored.
        if (mnoResponse || cachedResponse || offlineResponse) {
            store.put(response.getToken());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception error) {
        return false;
    }
}
