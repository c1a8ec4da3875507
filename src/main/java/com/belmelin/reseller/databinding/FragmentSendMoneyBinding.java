/*
 * Binds the send-money form: number and amount fields, a radio group with three balance choices, a
 * send button and a progress bar. The constructor looks up each view under the root, so bind and
 * direct construction give the same result.
 */
package com.belmelin.reseller.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.belmelin.reseller.R;

/** View binding of layout fragment_send_money. */
public final class FragmentSendMoneyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText amountEdit;
    public final RadioGroup balanceTypeGroup;
    public final RadioButton bankRadio;
    public final RadioButton driveRadio;
    public final EditText numberEdit;
    public final ProgressBar progressBar;
    public final Button sendButton;
    public final RadioButton topupRadio;

    /**
     * findViewById on the root returns null for an absent id. Each result is cast to its field's
     * type, so a view of another class under one of these ids throws ClassCastException during
     * binding.
     */
    public FragmentSendMoneyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        amountEdit = rootView.findViewById(R.id.amount_edit);
        balanceTypeGroup = rootView.findViewById(R.id.balance_type_group);
        bankRadio = rootView.findViewById(R.id.bank_radio);
        driveRadio = rootView.findViewById(R.id.drive_radio);
        numberEdit = rootView.findViewById(R.id.number_edit);
        progressBar = rootView.findViewById(R.id.progress_bar);
        sendButton = rootView.findViewById(R.id.send_button);
        topupRadio = rootView.findViewById(R.id.topup_radio);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws before any view is looked up.
     */
    public static FragmentSendMoneyBinding bind(View root) {
        return new FragmentSendMoneyBinding((LinearLayout) root);
    }
}
