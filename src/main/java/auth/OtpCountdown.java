/*
 * Counts down through a shared Ref.IntRef, the mutable box Kotlin uses for a captured local
 * variable, so the fragment and this runnable see the same value. Each run decrements before
 * checking, and the handler reposts it only while the value stays positive.
 */
package auth;

import android.os.Handler;

import com.belmelin.reseller.databinding.LoginFragmentBinding;
import com.belmelin.reseller.ui.login.LoginFragment;

import kotlin.jvm.internal.Ref;

/**
 * Ticks the OTP resend countdown once a second. At zero the label offers a resend and the
 * resend button is enabled; a resend starts a new countdown.
 */
public final class OtpCountdown implements Runnable {
    private final LoginFragment fragment;
    private final Ref.IntRef countdown;
    private final Handler handler;

    public OtpCountdown(LoginFragment fragment, Ref.IntRef countdown, Handler handler) {
        this.fragment = fragment;
        this.countdown = countdown;
        this.handler = handler;
    }

    @Override
    public void run() {
        LoginFragmentBinding binding = fragment.binding;
        // The view is gone, so the countdown stops.
        if (binding == null) {
            return;
        }
        // Decrements first: a start value of 30 shows 29 on the first run and enables the button
        // on the 30th.
        countdown.element--;
        if (countdown.element > 0) {
            binding.resendOtpText.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8  "
                    + countdown.element + ".00 \u09b8\u09c7\u0995\u09a8\u09cd\u09a1 \u09aa\u09b0");
            // A one-second delay; the caller must post the first run.
            handler.postDelayed(this, 1000L);
        } else {
            binding.resendOtpText.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8");
            binding.otpButton.setEnabled(true);
        }
    }
}
