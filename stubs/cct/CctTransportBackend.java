// Stand-in for transport-backend-cct's package-private CctTransportBackend (its encoder, read timeout and
// HttpRequest/HttpResponse holders), not the real library.
package cct;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctTransportBackend {
    /** Writes a BatchedLogRequest as JSON. */
    public final DataEncoder a;
    /** Read timeout in milliseconds. */
    public final int g;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.a = dataEncoder;
        this.g = readTimeout;
    }

    /** A request: its URL, body and optional API key. */
    public static final class a_2 {
        public final URL a;
        public final BatchedLogRequest b;
        public final String c;

        public a_2(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.a = url;
            this.b = requestBody;
            this.c = apiKey;
        }
    }

    /** A response: status code, redirect target and the wait before the next request. */
    public static final class b_2 {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public b_2(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
