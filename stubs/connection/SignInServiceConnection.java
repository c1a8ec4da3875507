// Stand-in for Play services' obfuscated com.google.android.gms.common.api.internal.zact (the
// client side of a sign-in connection), not the real library: it keeps the last sign-in response
// that its binder delivered on its handler.
package connection;

import android.os.Handler;

import auth.binder.ServiceCallbackStub;

import signin.SignInRequest;
import signin.SignInService;

public class SignInServiceConnection extends ServiceCallbackStub implements SignInService {
    public final Handler handler;
    public SignInRequest response;

    public SignInServiceConnection(Handler handler) {
        super(DESCRIPTOR);
        this.handler = handler;
    }

    public void onSignInResponse(SignInRequest response) {
        this.response = response;
    }
}
