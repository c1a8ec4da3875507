/*
 * Serves several unrelated buttons from one class. onClick casts target according to kind, so kind
 * and target must match, or the click fails with a ClassCastException. Kind 1 puts placeholders on
 * Home's balances and calls registerDevice. Kind 4 opens the drive transaction list. Every other
 * kind requests a new login code and starts the countdown.
 */
package drive;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import auth.OtpCountdown;

import com.belmelin.reseller.R;
import com.belmelin.reseller.databinding.FragmentHomeBinding;
import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.transaction.BottomSheetTransactionFragment;

import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; kind selects the case: 1 HomeFragment's balance
 * refresh, 4 BottomSheetTransactionFragment's drive card, any other LoginFragment's OTP resend.
 */
public final class DriveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DriveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                FragmentHomeBinding binding = fragment.binding;
                // All three balances show the placeholder until the fresh profile arrives.
                binding.driveBalance.setText("load..");
                binding.topupBalance.setText("load..");
                binding.bankBalance.setText("load..");
                fragment.registerDevice();
                return;
            }
            case 4: {
                BottomSheetTransactionFragment fragment = (BottomSheetTransactionFragment) target;
                Toast.makeText(fragment.requireContext(),
                        "\u09a1\u09cd\u09b0\u09be\u0987\u09ad \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...",
                        Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                // balance_type is the argument the transaction screen reads its balance from, and
                // drive selects that balance's list.
                bundle.putString("balance_type", "drive");
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_bottomSheetTransactionFragment_to_transactionFragment, bundle, null);
                return;
            }
            default: {
                LoginFragment fragment = (LoginFragment) target;
                // A new code is requested and the 120 s resend countdown starts again; the button
                // stays disabled until it ends.
                view.setEnabled(false);
                fragment.viewModel.resendOtp();
                // IntRef is a mutable box, so the counter handed to OtpCountdown can still change
                // between posts after this method has returned.
                Ref.IntRef countdown = new Ref.IntRef();
                countdown.element = 120;
                // Handler() with no argument binds to the current thread's looper, which here is
                // the main thread where clicks arrive.
                Handler handler = new Handler();
                // The first tick runs 1000 ms after the tap, and the same handler is passed along
                // to OtpCountdown.
                handler.postDelayed(new OtpCountdown(fragment, countdown, handler), 1000L);
            }
        }
    }
}
