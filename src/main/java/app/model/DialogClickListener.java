/*
 * Serves three different buttons with one click listener class, picking the action from a kind
 * code given at construction together with the object that action needs. Kind 0 dismisses an error
 * dialog through DialogHelper. Kind 1 checks the login form of a LoginFragment and starts the
 * login through its view model with device details, and any other kind shows a toast and navigates
 * from the bottom-sheet transaction screen to the transaction screen with balance_type set to
 * topup. The target's type must match the kind, or the cast in onClick throws ClassCastException.
 */
package app.model;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belmelin.reseller.databinding.LoginFragmentBinding;
import app.login.LoginNowJob;
import app.login.LoginViewModel;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.transaction.BottomSheetTransactionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 or anything else.
     */
    public final int kind;
    /**
     * A Dialog for kind 0, a LoginFragment for kind 1, a BottomSheetTransactionFragment otherwise.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // 0: close an error dialog, 1: submit the login form, otherwise: open the top-up transactions.
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHelper.onErrorButtonClick((Dialog) this.target, view);
                return;
            case 1:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginFragmentBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Only an exact empty string counts as missing, so a field holding just spaces
                // passes the check.
                if (!binding.usernameInput.getText().toString().equals("")) {
                    LoginFragmentBinding binding2 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    if (!binding2.passwordInput.getText().toString().equals("")) {
                        LoginFragmentBinding binding3 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        if (!binding3.pinInput.getText().toString().equals("")) {
                            LoginFragmentBinding binding4 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            String username = binding4.usernameInput.getText().toString();
                            LoginFragmentBinding binding5 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding5);
                            String password = binding5.passwordInput.getText().toString();
                            LoginFragmentBinding binding6 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding6);
                            String pin = binding6.pinInput.getText().toString();
                            LoginFragmentBinding binding7 = loginFragment.binding;
                            Intrinsics.checkNotNull(binding7);
                            // The loading view is shown before the job starts and is not hidden on
                            // this path.
                            binding7.loadingView.setVisibility(View.VISIBLE);
                            LoginViewModel viewModel = loginFragment.viewModel;
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached and only marks the end of the
                            // path for the compiler.
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The login also needs the Android id and the FCM token from the
                            // fragment; a null Android id stops here with an exception.
                            String androidId = loginFragment.getAndroidId();
                            Intrinsics.checkNotNull(androidId);
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            Intrinsics.checkNotNullParameter(pin, "pin");
                            // The job receives the sdk value first, then the release, which
                            // differs from the order they are read.
                            String deviceName = viewModel.getDeviceName();
                            String release = Build.VERSION.RELEASE;
                            String sdk = String.valueOf(Build.VERSION.SDK_INT);
                            // The three null arguments sit between the password and the pin in
                            // loginNow's parameter order.
                            viewModel.loginNow(androidId, loginFragment.getFcmToken(), username, password, null, null, null, pin, deviceName, sdk, release);
                            return;
                        }
                    }
                }
                // Reached when any field is empty.
                Toast.makeText(loginFragment.getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
                return;
            default:
                // The fragment must be attached, since requireContext and findNavController throw
                // otherwise.
                androidx.fragment.app.Fragment fragment = (BottomSheetTransactionFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Toast.makeText(fragment.requireContext(),
                        "\u099f\u09aa-\u0986\u09aa \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...",
                        Toast.LENGTH_SHORT).show();
                // The bundle carries balance_type set to topup as the argument of the navigation
                // action to the transaction screen.
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("balance_type", "topup");
                navController.navigate(R.id.action_bottomSheetTransactionFragment_to_transactionFragment, bundle, null);
                return;
        }
    }
}
