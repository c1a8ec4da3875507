/*
 * Handles the confirm button of the recharge dialog. It first enforces a five-second cooldown
 * stored in the fragment. It then requires both number and PIN, and the PIN must match the
 * reseller profile. Only then does it disable the button and ask the fragment's RensaRiaViewModel
 * to send the recharge for the offer.
 */
package app.rensaria;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torvivia.topup.ui.rensaria.RensaRiaFragment;

import app.model.AmountOffer;
import app.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import holder.ResellerHolder;

import support.CommonUtils;

public final class RensaRiaConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText numberField;
    public final EditText pinField;
    public final ResellerHolder reseller;
    public final Button confirmButton;
    public final AmountOffer offer;
    public final RensaRiaFragment fragment;

    public RensaRiaConfirmListener(RensaRiaFragment fragment, Dialog dialog, EditText numberField, EditText pinField, ResellerHolder reseller, Button confirmButton, AmountOffer offer) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.numberField = numberField;
        this.pinField = pinField;
        this.reseller = reseller;
        this.confirmButton = confirmButton;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        RensaRiaFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        EditText number = this.numberField;
        EditText pin = this.pinField;
        ResellerHolder reseller = this.reseller;
        Button confirmButton = this.confirmButton;
        AmountOffer amountoffer = this.offer;
        // The captured fragment, dialog, fields, reseller and offer are null-checked before any
        // state changes.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(number, "$number");
        Intrinsics.checkNotNullParameter(pin, "$pin");
        Intrinsics.checkNotNullParameter(reseller, "$reseller");
        Intrinsics.checkNotNullParameter(amountoffer, "$amountoffer");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Repeated taps within 5 seconds are rejected
        if (elapsedRealtime - fragment.lastUpdateTime < 5000L) {
            Toast.makeText(fragment.requireContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
            // A tap inside the cooldown also closes the dialog. For example, taps at 10000 ms and
            // 13000 ms differ by 3000, so the second is refused.
            dialog.dismiss();
            return;
        }

        // The timestamp is set before the input checks, so a tap refused for empty or wrong input
        // still starts a new five-second wait.
        fragment.lastUpdateTime = SystemClock.elapsedRealtime();
        if (number.getText().toString().equals("") || pin.getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(), "Please Insert All Input!", Toast.LENGTH_SHORT).show();
        } else if (!Intrinsics.areEqual(pin.getText().toString(), reseller.profile != null ? ((UserProfile) reseller.profile).getPin() : null)) {
            // Reached when the typed PIN differs from the profile PIN; with a null profile it is
            // compared against null, so any typed PIN is refused.
            Toast.makeText(fragment.getActivity(), "Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled before the request so more taps on this dialog cannot send a second one.
            confirmButton.setEnabled(false);
            RensaRiaViewModel rensaRiaViewModel = fragment.viewModel;
            if (rensaRiaViewModel != null) {
                String phoneNumber = number.getText().toString();
                String offerId = amountoffer.getId();
                Intrinsics.checkNotNullParameter(phoneNumber, "number");
                Intrinsics.checkNotNullParameter(offerId, "offerID");
                rensaRiaViewModel.makeflexiLoadRequest(phoneNumber, offerId);
                dialog.dismiss();
                return;
            }
            // A null viewModel throws here, after the button has already been disabled.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
