/*
 * Completes a rensaria top-up when the PIN dialog's button is pressed. The typed PIN is compared
 * with the PIN in the captured session profile. On a match the form is cleared, the progress bar
 * shown, and the request built when the dialog opened is passed to the fragment's view model.
 */
package app.rensaria;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding;
import app.model.RensaRiaRequest;
import app.model.UserProfile;

import com.torvivia.topup.ui.rensaria.RensaRiaFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm button of the rensaria PIN dialog. The request built when the dialog opened is
 * submitted only if the typed PIN equals the session PIN.
 */
public final class RensaRiaPinClickListener implements View.OnClickListener {
   public final EditText pinInput;
   public final Context context;
   public final Dialog dialog;
   public final UserProfile session;
   public final RensaRiaFragment fragment;
   public final RensaRiaRequest request;

   @Override
   public final void onClick(View view) {
      EditText pinInput = this.pinInput;
      Context context = this.context;
      Dialog dialog = this.dialog;
      UserProfile session = this.session;
      RensaRiaFragment fragment = this.fragment;
      RensaRiaRequest request = this.request;
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(request, "$request");
      String message;
      // An empty PIN leaves the dialog open for another try. Any other entry dismisses it first,
      // whether or not it matches.
      if (Intrinsics.areEqual(pinInput.getText().toString(), "")) {
         message = "Enter Your Pin please";
      } else {
         dialog.dismiss();
         String enteredPin = pinInput.getText().toString();
         String savedPin;
         // With no session, savedPin is null, so no non-empty PIN can equal it and the mismatch
         // toast shows.
         if (session != null) {
            savedPin = session.getPin();
         } else {
            savedPin = null;
         }

         if (Intrinsics.areEqual(enteredPin, savedPin)) {
            FlexiLoadFragmentBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Clearing the text fields does not affect the request, which already holds its own
            // values.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.amountEdit.setText("");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.numberEdit.setText("");
            RensaRiaViewModel viewModel = fragment.viewModel;
            // An unset viewModel throws UninitializedPropertyAccessException before the request is
            // sent.
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.makeRensaRiaRequest(request);
            return;
         }

         message = "Your Pin Mismatch";
      }

      // context is the activity captured when the dialog was opened.
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
   }

   public RensaRiaPinClickListener(EditText pinInput, Context context, Dialog dialog, UserProfile session, RensaRiaFragment fragment, RensaRiaRequest request) {
      this.pinInput = pinInput;
      this.context = context;
      this.dialog = dialog;
      this.session = session;
      this.fragment = fragment;
      this.request = request;
   }
}
