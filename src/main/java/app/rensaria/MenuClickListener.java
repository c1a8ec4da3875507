/*
 * Handles clicks for three screens, with the branch chosen by type. The first checks the top-up
 * form and opens a PIN dialog. The second moves from home to the notice screen. The third moves
 * from the transaction sheet to the transaction screen with balance_type set to "bank". The form
 * branch checks operator, amount and number in order, toasts the first failure, and on success
 * builds a RensaRiaRequest for RensaRiaPinClickListener, which submits it once the PIN is
 * confirmed.
 */
package app.rensaria;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding;
import app.model.RensaRiaRequest;
import app.model.Operator;
import app.model.UserProfile;

import com.torvivia.topup.ui.rensaria.RensaRiaFragment;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.transaction.BottomSheetTransactionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three screens. type picks the branch, and target must be the matching
 * fragment: 0 for RensaRiaFragment, 1 for HomeFragment, any other value for
 * BottomSheetTransactionFragment. A mismatch throws ClassCastException on click.
 */
public final class MenuClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   /**
    * The constructor takes a Fragment, but the field is Object; onClick casts it to the type its
    * branch needs.
    */
   public MenuClickListener(Fragment target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            RensaRiaFragment fragment = (RensaRiaFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Context context;
            String message;
            // An operator must be chosen first; without one, the form fields are not read at all.
            if (fragment.selectedOperator == null) {
               context = fragment.requireContext();
               message = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u098f\u0995\u099f\u09bf \u0985\u09aa\u09be\u09b0\u09c7\u099f\u09b0 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8 ";
            } else {
               FlexiLoadFragmentBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               if (!Intrinsics.areEqual(binding.amountEdit.getText().toString(), "")) {
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  if (!Intrinsics.areEqual(binding.numberEdit.getText().toString(), "")) {
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     // Together with the next test this demands exactly 11 characters, such as
                     // "01712345678". Lengths of 10 and 12 get the same toast.
                     if (binding.numberEdit.getText().toString().length() <= 11) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        if (binding.numberEdit.getText().toString().length() >= 11) {
                           binding = fragment.binding;
                           Intrinsics.checkNotNull(binding);
                           String amountText = binding.amountEdit.getText().toString();
                           Intrinsics.checkNotNull(amountText);
                           // The amount is read as a whole number with Integer.parseInt.
                           int flexiAmount = Integer.parseInt(amountText);
                           // Inclusive range 9..20000: 9 and 20000 pass, while 8 and 20001 get the
                           // range toast.
                           if (flexiAmount <= 20000 && flexiAmount >= 9) {
                              binding = fragment.binding;
                              Intrinsics.checkNotNull(binding);
                              String number = binding.numberEdit.getText().toString();
                              int selectedType = fragment.selectedType;
                              Operator operator = fragment.selectedOperator;
                              Intrinsics.checkNotNull(operator);
                              // The request takes the number, amount, selectedType and operator
                              // now, so later edits to the text fields do not change it.
                              RensaRiaRequest request = new RensaRiaRequest(number, flexiAmount, selectedType, operator);
                              // The activity from getActivity becomes the PIN listener's toast
                              // context, while the dialog is built on requireActivity.
                              FragmentActivity activity = fragment.getActivity();
                              UserProfile profile = UserProfile.Companion.getInstance1();
                              FragmentActivity hostActivity = fragment.requireActivity();
                              Dialog dialog = new Dialog(hostActivity);
                              dialog.setContentView(R.layout.pin_verfication);
                              EditText pinInput = dialog.findViewById(R.id.pinbox);
                              dialog.findViewById(R.id.buttonpin)
                                    .setOnClickListener(new RensaRiaPinClickListener(pinInput, activity, dialog, profile, fragment, request));
                              dialog.show();
                              return;
                           }

                           context = fragment.getActivity();
                           message = "Min BDT 9 and MAX BDT 20000";
                        } else {
                           context = fragment.getActivity();
                           message = "Enter A valid Number";
                        }
                     } else {
                        context = fragment.getActivity();
                        message = "Enter A valid Number";
                     }
                  } else {
                     context = fragment.getActivity();
                     message = "Please Insert number and amount";
                  }
               } else {
                  context = fragment.getActivity();
                  message = "Please Insert number and amount";
               }
            }

            // Shared toast for every rejection in this branch; the accepted path returned after
            // showing the dialog.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
         }
         case 1: {
            HomeFragment fragment = (HomeFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Bundle bundle = new Bundle();
            // Moves from home to the notice screen with an empty bundle and no NavOptions.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_navigation_home_to_noticeFragment, bundle, null);
            return;
         }
         default: {
            Fragment fragment = (BottomSheetTransactionFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Toast.makeText(
                        fragment.requireContext(),
                        "\u09ac\u09cd\u09af\u09be\u0982\u0995 \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...",
                        Toast.LENGTH_SHORT
                     )
                     .show();
            androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            // balance_type "bank" is the only argument passed to the transaction screen.
            bundle.putString("balance_type", "bank");
            navController.navigate(R.id.action_bottomSheetTransactionFragment_to_transactionFragment, bundle, null);
            return;
         }
      }
   }
}
