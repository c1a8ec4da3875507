package network;

import okhttp3.Response;

/**
 * Carries the status code and message of an HTTP response.
 */
public final class HttpException extends RuntimeException {
    /**
     * For example, a 404 response with message "Not Found" gives "HTTP 404: Not Found".
     */
    public HttpException(Response response) {
        super("HTTP " + response.code() + ": " + response.message());
    }
}
