// Stand-in for Play services' package-private com.google.android.gms.common.api.internal.zacr, not
// the real library: hands a sign-in response to its connection.
package task;

import connection.SignInServiceConnection;

import signin.SignInRequest;

public final class DeliverResultTask implements Runnable {
    private final SignInServiceConnection connection;
    private final SignInRequest response;

    public DeliverResultTask(SignInServiceConnection connection, SignInRequest response, int kind, Object unused) {
        this.connection = connection;
        this.response = response;
    }

    @Override
    public void run() {
        connection.onSignInResponse(response);
    }
}
