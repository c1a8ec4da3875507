/*
 * Watches the number field of RensaRiaFragment. Once three or more characters are present, it
 * checks the first three against a fixed set of accepted prefixes. Any other prefix shows a toast
 * and resets the field to "01".
 */
package app.rensaria;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.torvivia.topup.ui.rensaria.RensaRiaFragment;

import kotlin.jvm.internal.Intrinsics;

import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding;

public final class NumberTextWatcher implements TextWatcher {
    public final RensaRiaFragment fragment;

    public NumberTextWatcher(RensaRiaFragment rensaRiaFragment) {
        this.fragment = rensaRiaFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        RensaRiaFragment fragment = this.fragment;
        Log.e(fragment.tag, charSequence.toString());
        // With fewer than three characters nothing is checked, so "01" passes untouched.
        if (charSequence.length() >= 3) {
            String prefix = charSequence.toString().substring(0, 3);
            switch (prefix) {
                case "013":
                case "014":
                case "015":
                case "016":
                case "017":
                case "018":
                case "019":
                    return;
                default:
                    Toast.makeText(fragment.getActivity(), "Invalid Number !!", Toast.LENGTH_SHORT).show();
                    FlexiLoadFragmentBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // setText fires onTextChanged again with "01". Its length of 2 skips the
                    // check, so the reset does not loop; for example, "021" becomes "01".
                    binding.numberInput.setText("01");
                    return;
            }
        }
    }
}
