/*
 * Handles the confirm button of a package recharge dialog. It checks that the number and PIN
 * fields are filled, then compares the PIN with the PIN in the reseller's stored profile. On a
 * match it asks the fragment's PackageViewModel to send the request for the chosen offer and
 * closes the dialog. All collaborators are captured at construction and read again on each click.
 */
package app.offers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belmelin.reseller.ui.package_recharge.PackageFragment;

import java.util.Objects;

import app.model.PackageItems;
import app.model.UserProfile;

import holder.ResellerHolder;

import support.CommonUtils;

public final class RechargeClickListener implements View.OnClickListener {
    public final EditText number;

    public final EditText pin;
    public final PackageFragment fragment;
    public final ResellerHolder reseller;
    public final Button button;
    public final PackageItems item;
    public final Dialog dialog;

    public RechargeClickListener(EditText numberInput, EditText pinInput, PackageFragment fragment, ResellerHolder reseller, Button button, PackageItems item, Dialog dialog) {
        this.number = numberInput;
        this.pin = pinInput;
        this.fragment = fragment;
        this.reseller = reseller;
        this.button = button;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText numberInput = this.number;
        EditText pinInput = this.pin;
        PackageFragment fragment = this.fragment;
        ResellerHolder reseller = this.reseller;
        Button button = this.button;
        PackageItems item = this.item;
        Dialog dialog = this.dialog;
        // Empty fields are checked first, so a blank PIN never reaches the PIN comparison.
        if (numberInput.getText().toString().equals("") || pinInput.getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(), "Please Insert All Input!", Toast.LENGTH_SHORT).show();
        } else if (pinInput.getText().toString().equals(reseller.profile != null ? ((UserProfile) reseller.profile).getPin() : null)) {
            // The button is disabled before the request is sent, so a second tap on it cannot send
            // the request again.
            button.setEnabled(false);
            PackageViewModel viewModel = fragment.viewModel;
            String offerId = item != null ? item.getId() : null;
            // A missing item or item id throws NullPointerException here, before any request is
            // sent.
            Objects.requireNonNull(offerId);
            viewModel.sendPackageRequest(offerId, numberInput.getText().toString());
            dialog.dismiss();
        } else {
            Toast.makeText(fragment.getActivity(), "Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", Toast.LENGTH_SHORT).show();
        }
    }
}
