package app.rensaria;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.torvivia.topup.ui.rensaria.RensaRiaFragment;

import kotlin.jvm.internal.Intrinsics;

import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding;

/**
 * Watches the number field and resets it when the first three digits are not an accepted prefix.
 */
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        RensaRiaFragment fl_frag = this.fragment;
        // Every keystroke is logged at error level, including the partial number.
        Log.e(fl_frag.tag, charSequence.toString());
        // Shorter input is not checked, so "01" and the empty field pass.
        if (charSequence.length() >= 3) {
            String substring = charSequence.toString().substring(0, 3);
            switch (substring) {
                case "013":
                case "014":
                case "015":
                case "016":
                case "017":
                case "018":
                case "019":
                    return;
                default:
                    Toast.makeText(fl_frag.getActivity(), (CharSequence) "Invalid Number !!", 0).show();
                    FlexiLoadFragmentBinding fragmentRensaRiaBinding = fl_frag.binding;
                    Intrinsics.checkNotNull(fragmentRensaRiaBinding);
                    // The reset text "01" has only two characters, so if this change fires the
                    // watcher again, that call returns without doing anything.
                    fragmentRensaRiaBinding.numberInput.setText((CharSequence) "01");
                    return;
            }
        }
    }
}
