/*
 * Routes a button click to one of several screen actions, picked by the action code fixed at
 * construction and applied to the target stored with it. Fragment branches read input through the
 * fragment's view binding and check it in a fixed order. The first failure is reported in a short
 * toast. Otherwise the values go to a view model (OTP check, registration), to a PIN dialog whose
 * own listener carries the transfer on, or to the navigation controller. The login and
 * registration branches read and write the fragment's lastClickTime to throttle repeated clicks.
 */
package app.rensaria;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.belmelin.reseller.databinding.FragmentHomeBinding;
import com.belmelin.reseller.databinding.LoginFragmentBinding;
import com.belmelin.reseller.databinding.FragmentMbankingBinding;
import com.belmelin.reseller.databinding.FragmentRegistrationBinding;
import app.login.LoginViewModel;
import app.login.VerifyOtpJob;
import app.mbanking.MbankingPinClickListener;
import app.model.DialogHelper;
import app.model.TransferService;
import app.model.UserProfile;
import app.profile.PinChangeClickListener;
import app.registration.RegistrationViewModel;

import com.torvivia.topup.ui.rensaria.RensaRiaFragment;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.mbanking.MbankingFragment;
import com.belmelin.reseller.ui.profile.ProfileFragment;
import com.belmelin.reseller.ui.registration.RegistrationFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves seven targets, chosen by action. 0 is RensaRiaFragment, 1 a Dialog, 2
 * HomeFragment, 3 LoginFragment, 4 MbankingFragment, 5 ProfileFragment, and any other value
 * RegistrationFragment. A target of the wrong type throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
   /**
    * Branch selector; it is final, so one instance runs the same branch on every click.
    */
   public final int action;
   /**
    * Held as Object so one class can carry every target type; each branch casts it to the type it
    * needs.
    */
   public final Object target;

   public ActionClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      // Stays null unless the mbanking amount text parses, and null later means an invalid amount.
      Double amount = null;
      // Default toast text. The login and registration branches show it when a click is throttled,
      // and every other toast path assigns its own text first.
      String message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8";
      switch (action) {
         case 0: {
            RensaRiaFragment fragment = (RensaRiaFragment) this.target;
            // Kotlin null check on the captured target; a null target throws here before any work
            // is done.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Bundle bundle = new Bundle();
            // Moves from the rensaria screen to the package screen with an empty argument bundle
            // and no NavOptions.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_rensaRiaFragment_to_packageFragment, bundle, null);
            return;
         }
         case 1:
            // The dialog branch hands the work to DialogHelper, passing the clicked view along.
            DialogHelper.onSuccessButtonClick((Dialog) this.target, view);
            return;
         case 2: {
            HomeFragment fragment = (HomeFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // binding is re-read before each use and must be non-null, or checkNotNull throws.
            FragmentHomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // All three info texts are set to a loading placeholder before registerDevice is
            // called.
            binding.firstInfoText.setText("load..");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.secondInfoText.setText("load..");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.thirdInfoText.setText("load..");
            fragment.registerDevice();
            return;
         }
         case 3: {
            LoginFragment fragment = (LoginFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Context context;
            // Clicks within five seconds of the last accepted one are rejected
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 5000L) {
               // A throttled click shows only the default text and does not move lastClickTime, so
               // the window counts from the last accepted click. For example, with a click
               // accepted at 10000 ms, a click at 13000 ms is rejected (3000 < 5000) and one at
               // 15000 ms is accepted.
               context = fragment.requireContext();
            } else {
               // The time is stamped before validation, so a click with an empty OTP still starts
               // a new five-second window.
               fragment.lastClickTime = SystemClock.elapsedRealtime();
               LoginFragmentBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               // Only emptiness is checked; any non-empty text, of any length, is sent as the OTP.
               if (!binding.otpEdit.getText().toString().equals("")) {
                  LoginViewModel viewModel = fragment.viewModel;
                  // An unset viewModel throws UninitializedPropertyAccessException instead of
                  // reaching verifyOTP.
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  }

                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  String otp = binding.otpEdit.getText().toString();
                  // The Android ID must be non-null, while the FCM token is passed on without a
                  // null check.
                  String androidId = fragment.getAndroidId();
                  Intrinsics.checkNotNull(androidId);
                  String fcmToken = fragment.getFcmToken();
                  Intrinsics.checkNotNullParameter(otp, "otp");
                  // The OS release string and the SDK level as decimal text (SDK 34 becomes "34")
                  // are sent with the OTP.
                  String osVersion = Build.VERSION.RELEASE;
                  String sdk = String.valueOf(Build.VERSION.SDK_INT);
                  // Four arguments are passed as null. The others are the OTP, device ID, token,
                  // SDK text and OS release, in that order.
                  viewModel.verifyOTP(null, otp, null, null, null, androidId, fcmToken, sdk, osVersion);
                  return;
               }

               // An empty OTP swaps in a different toast text and uses the activity as the toast
               // context.
               context = fragment.getActivity();
               message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0993\u099f\u09bf\u09aa\u09bf \u0995\u09cb\u09a1 \u09a6\u09bf\u09df\u09c7 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8";
            }

            // Single toast for both rejection paths; the accepted path has already returned after
            // verifyOTP.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
         }
         case 4: {
            MbankingFragment fragment = (MbankingFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Checks run in this order: number, gateway and option present; amount present; amount
            // parses; number is 11 or 12 characters; amount within the option's max and min. The
            // first failure sets errorMessage for the shared toast at the end.
            FragmentMbankingBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            Context context;
            String errorMessage;
            // Number entered, gateway chosen and service option chosen are all required. A
            // missing one gets the same fill-all toast as an empty amount.
            if (!binding.numberEdit.getText().toString().equals("")
                  && fragment.selectedGateway != null
                  && fragment.selectedOption != null) {
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               if (!binding.amountEdit.getText().toString().equals("")) {
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  // amountText is kept exactly as typed and passed on to the PIN listener; the
                  // parsed double serves only the range checks.
                  String amountText = binding.amountEdit.getText().toString();
                  Intrinsics.checkNotNullParameter(amountText, "<this>");
                  // The amount is parsed only when it matches the floating-point pattern
                  try {
                     // Whole-string match allows an optional sign, digits with an optional point
                     // or a leading-dot fraction, and an optional exponent. "250", "12.5", ".5"
                     // and "1e3" match. "1,000" and "12a" do not, so amount stays null.
                     kotlin.text.Regex floatPattern = new kotlin.text.Regex("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
                     Objects.requireNonNull(floatPattern);
                     if (floatPattern.matches(amountText)) {
                        // Text such as "1e400" matches and parses to Infinity, which then fails
                        // the maximum check.
                        amount = Double.parseDouble(amountText);
                     }
                  } catch (NumberFormatException e) {
                  }

                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  String number = binding.numberEdit.getText().toString();
                  // Only the length is checked, not that the characters are digits. "01712345678"
                  // (11) passes and "1712345678" (10) gets the invalid-number toast.
                  if (number.length() >= 11 && number.length() <= 12) {
                     if (amount == null) {
                        context = fragment.requireContext();
                        errorMessage = "Invalid Amount!";
                     } else {
                        double amountValue = amount;
                        TransferService option = fragment.selectedOption;
                        Intrinsics.checkNotNull(option);
                        float limit;
                        String limitLabel;
                        // getMax_amount is a float widened to double for the compare. An amount
                        // equal to the maximum passes.
                        if (amountValue > option.getMax_amount()) {
                           context = fragment.requireContext();
                           option = fragment.selectedOption;
                           Intrinsics.checkNotNull(option);
                           limit = option.getMax_amount();
                           limitLabel = "Invalid Amount! Maximum Amount: ";
                        } else {
                           option = fragment.selectedOption;
                           Intrinsics.checkNotNull(option);
                           // Here amount <= max already holds, and the negated test admits amount
                           // >= min, so both bounds are inclusive.
                           if (!(amountValue < option.getMin_amount())) {
                              // Everything this branch gathered goes to MbankingPinClickListener:
                              // context, option id, session profile, number and raw amount text.
                              // That listener handles the PIN dialog's button.
                              Context pinContext = fragment.requireContext();
                              option = fragment.selectedOption;
                              Intrinsics.checkNotNull(option);
                              String optionId = option.getId();
                              // The shared profile instance is captured when the dialog is
                              // created.
                              UserProfile profile = UserProfile.Companion.getInstance1();
                              Dialog dialog = new Dialog(fragment.requireActivity());
                              dialog.setContentView(R.layout.pin_verfication);
                              EditText pinInput = dialog.findViewById(R.id.pinbox);
                              dialog.findViewById(R.id.buttonpin)
                                    .setOnClickListener(new MbankingPinClickListener(fragment, dialog, pinInput, pinContext,
                                          profile, number, amountText, optionId));
                              dialog.show();
                              return;
                           }

                           context = fragment.requireContext();
                           option = fragment.selectedOption;
                           Intrinsics.checkNotNull(option);
                           limit = option.getMin_amount();
                           limitLabel = "Invalid Amount! Minimum Amount: ";
                        }

                        // The float limit is appended as Java prints it. A max of 5000 gives
                        // "Invalid Amount! Maximum Amount: 5000.0".
                        errorMessage = new StringBuilder().append(limitLabel).append(limit).toString();
                     }
                  } else {
                     context = fragment.requireContext();
                     errorMessage = "Invalid Number!";
                  }
               } else {
                  context = fragment.requireContext();
                  errorMessage = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2 -\u0986\u09aa \u0995\u09b0\u09c1\u09a8 ";
               }
            } else {
               context = fragment.requireContext();
               errorMessage = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2 -\u0986\u09aa \u0995\u09b0\u09c1\u09a8 ";
            }

            // Every rejection in this branch ends here; the accepted path returned after showing
            // the dialog.
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            return;
         }
         case 5: {
            ProfileFragment fragment = (ProfileFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The returned profile is not used here.
            UserProfile.Companion.getInstance1();
            // The three password fields are looked up in the dialog's layout and handed, with the
            // fragment and dialog, to PinChangeClickListener for the change button. The dialog is
            // then stretched to full width with content height.
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.setContentView(R.layout.pin_change_dialog);
            EditText oldPasswordInput = dialog.findViewById(R.id.oldpassword_edit);
            EditText newPasswordInput = dialog.findViewById(R.id.editTextTextPassword2);
            EditText confirmPasswordInput = dialog.findViewById(R.id.editTextTextPassword3);
            dialog.findViewById(R.id.change_pass_button)
                  .setOnClickListener(new PinChangeClickListener(oldPasswordInput, newPasswordInput, confirmPasswordInput, fragment, dialog));
            dialog.show();
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The window is fetched after show(); checkNotNull throws if it is null.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
         }
         default: {
            RegistrationFragment fragment = (RegistrationFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Context context;
            // Clicks within five seconds of the last accepted one are rejected
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 5000L) {
               // Throttled, as in the login branch: only the default text is shown and
               // lastClickTime is left unchanged.
               context = fragment.requireContext();
            } else {
               // Stamped before validation, so a click that fails validation still blocks the next
               // five seconds.
               fragment.lastClickTime = SystemClock.elapsedRealtime();
               FragmentRegistrationBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               // All five fields must be non-empty. They are checked in the order username,
               // password, PIN, email, phone, and any empty one gets the same fill-all toast text.
               if (binding.usernameEdit.getText().toString().length() != 0) {
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  if (binding.passwordEdit.getText().toString().length() != 0) {
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     if (binding.pinEdit.getText().toString().length() != 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        if (binding.emailEdit.getText().toString().length() != 0) {
                           binding = fragment.binding;
                           Intrinsics.checkNotNull(binding);
                           if (binding.phoneEdit.getText().toString().length() != 0) {
                              binding = fragment.binding;
                              Intrinsics.checkNotNull(binding);
                              String username = binding.usernameEdit.getText().toString();
                              binding = fragment.binding;
                              Intrinsics.checkNotNull(binding);
                              String pin = binding.pinEdit.getText().toString();
                              binding = fragment.binding;
                              Intrinsics.checkNotNull(binding);
                              String password = binding.passwordEdit.getText().toString();
                              binding = fragment.binding;
                              Intrinsics.checkNotNull(binding);
                              String email = binding.emailEdit.getText().toString();
                              binding = fragment.binding;
                              Intrinsics.checkNotNull(binding);
                              String phone = binding.phoneEdit.getText().toString();
                              // Length rules, first failure wins: PIN exactly 4 characters,
                              // password at least 8, username at least 6, phone at least 11. Only
                              // lengths are checked, so a PIN of "12ab" passes. Email only has to
                              // be non-empty.
                              if (pin.length() != 4) {
                                 context = fragment.requireContext();
                                 message = "PIN must be 4 DIGIT!";
                              } else if (password.length() < 8) {
                                 context = fragment.requireContext();
                                 message = "Password must be 8 DIGIT or Larger";
                              } else if (username.length() < 6) {
                                 context = fragment.requireContext();
                                 message = "Username must be 6 DIGIT or Larger";
                              } else {
                                 if (phone.length() >= 11) {
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    // The progress bar is shown before either
                                    // registration job is built.
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    // The useAlternateRegistration flag picks selfRegister;
                                    // otherwise registerUnderReseller is used. Both take the same
                                    // six values in the same order.
                                    boolean alternate = fragment.useAlternateRegistration;
                                    RegistrationViewModel viewModel = fragment.viewModel;
                                    if (alternate) {
                                       if (viewModel == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                          throw null;
                                       }

                                       // customerType is sent as its String.valueOf text.
                                       String customerType = String.valueOf(fragment.customerType);
                                       Intrinsics.checkNotNullParameter(email, "email");
                                       Intrinsics.checkNotNullParameter(customerType, "custype");
                                       viewModel.selfRegister(phone, password, pin, username, email, customerType);
                                       return;
                                    }

                                    if (viewModel == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                       throw null;
                                    }

                                    String customerType = String.valueOf(fragment.customerType);
                                    Intrinsics.checkNotNullParameter(email, "email");
                                    Intrinsics.checkNotNullParameter(customerType, "custype");
                                    viewModel.registerUnderReseller(phone, password, pin, username, email, customerType);
                                    return;
                                 }

                                 context = fragment.requireContext();
                                 message = "PhoneNumber minimum length 11 digit";
                              }
                           } else {
                              context = fragment.requireContext();
                              message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2\u09be\u09aa \u0995\u09b0\u09c1\u09a8";
                           }
                        } else {
                           context = fragment.requireContext();
                           message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2\u09be\u09aa \u0995\u09b0\u09c1\u09a8";
                        }
                     } else {
                        context = fragment.requireContext();
                        message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2\u09be\u09aa \u0995\u09b0\u09c1\u09a8";
                     }
                  } else {
                     context = fragment.requireContext();
                     message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2\u09be\u09aa \u0995\u09b0\u09c1\u09a8";
                  }
               } else {
                  context = fragment.requireContext();
                  message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2\u09be\u09aa \u0995\u09b0\u09c1\u09a8";
               }
            }

            // Shared toast for every rejection and throttled click in this branch.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
         }
      }
   }
}
