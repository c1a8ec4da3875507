package token;

import api.ApiResponse;

/**
 * Both methods return whether the handler acted on the response or the error.
 */
public interface TokenHandler {
    boolean handle(ApiResponse response);
    boolean handleError(Exception error);
}
