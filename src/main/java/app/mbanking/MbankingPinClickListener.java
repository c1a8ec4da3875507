/*
 * Captures the transfer's values when the dialog is built, so the number, amount and option sent
 * are the ones passed in, even though the inputs are cleared here. Only a PIN match shows
 * progress, clears the number and amount inputs and asks the view model for the transfer.
 */
package app.mbanking;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.UserProfile;

import com.belmelin.reseller.databinding.FragmentMbankingBinding;
import com.belmelin.reseller.ui.mbanking.MbankingFragment;

/**
 * Confirm button of the mobile-banking PIN dialog: the transfer checked by ActionClickListener
 * kind 4 is sent only if the typed PIN equals the session PIN.
 */
public final class MbankingPinClickListener implements View.OnClickListener {
    public final MbankingFragment fragment;
    public final Dialog dialog;
    public final EditText pinInput;
    public final Context context;
    public final UserProfile session;
    public final String number;
    public final String amount;
    public final String optionId;

    public MbankingPinClickListener(MbankingFragment fragment, Dialog dialog, EditText pinInput, Context context,
            UserProfile session, String number, String amount, String optionId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.pinInput = pinInput;
        this.context = context;
        this.session = session;
        this.number = number;
        this.amount = amount;
        this.optionId = optionId;
    }

    @Override
    public void onClick(View view) {
        String enteredPin = pinInput.getText().toString();
        // An empty PIN keeps the dialog open for another try.
        if (enteredPin.equals("")) {
            Toast.makeText(context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed before the comparison, so a wrong PIN also closes the dialog.
        dialog.dismiss();
        // With no session the PIN is compared with null, which no String equals, so the transfer
        // is refused.
        if (!enteredPin.equals(session != null ? session.getPin() : null)) {
            Toast.makeText(context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentMbankingBinding binding = fragment.binding;
        binding.requestprogress.setVisibility(View.VISIBLE);
        binding.numberEdit.setText("");
        binding.amountEdit.setText("");
        fragment.viewModel.mbankingRequest(number, amount, optionId);
    }
}
