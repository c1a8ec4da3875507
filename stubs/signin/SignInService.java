// Stand-in for Play services' obfuscated com.google.android.gms.signin.internal.zae (the sign-in
// callbacks interface), not the real library.
package signin;

import android.os.IInterface;

/**
 * Declares no callback methods, unlike the real sign-in callbacks interface.
 */
public interface SignInService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
}
