/*
 * Binds the mobile banking form: a gateway list, a radio group with three options, number and
 * amount fields, a submit button and a progress bar. Views come either from the public constructor
 * or from inflate, which creates the layout and finds each view by id in one pass. The fields
 * never change afterwards.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belmelin.reseller.R;

/**
 * Binding of layout fragment_mbanking (mobile banking).
 */
public final class FragmentMbankingBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView gatewayRecycler;
    public final RadioGroup optionRadio;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final EditText numberEdit;
    public final EditText amountEdit;
    public final Button rechargeButton;
    public final ProgressBar requestprogress;

    public FragmentMbankingBinding(LinearLayout root, RecyclerView gatewayRecycler, RadioGroup optionRadio,
            RadioButton option1, RadioButton option2, RadioButton option3, EditText numberEdit,
            EditText amountEdit, Button rechargeButton, ProgressBar requestprogress) {
        this.root = root;
        this.gatewayRecycler = gatewayRecycler;
        this.optionRadio = optionRadio;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.numberEdit = numberEdit;
        this.amountEdit = amountEdit;
        this.rechargeButton = rechargeButton;
        this.requestprogress = requestprogress;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The inflater gets parent but attach false, so it can take layout parameters from parent
     * while this method does the adding itself. Because the inflater is told not to attach, it
     * returns the new layout rather than parent, which is what the LinearLayout cast expects. When
     * attachToParent is true, parent.addView runs, so parent must then be non-null.
     */
    public static FragmentMbankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mbanking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // root.findViewById also matches root itself and returns null for an absent id. Each
        // result is cast to its constructor parameter type, so an id on a view of a different
        // class throws ClassCastException here.
        return new FragmentMbankingBinding((LinearLayout) root,
                root.findViewById(R.id.gateway_recycler), root.findViewById(R.id.option_radio),
                root.findViewById(R.id.option1), root.findViewById(R.id.option2), root.findViewById(R.id.option3),
                root.findViewById(R.id.number_edit), root.findViewById(R.id.amount_edit),
                root.findViewById(R.id.recharge_button), root.findViewById(R.id.requestprogress));
    }
}
