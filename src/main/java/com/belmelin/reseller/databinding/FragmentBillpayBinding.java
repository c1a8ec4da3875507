/*
 * Gathers the bill payment screen's views into one object: edit fields, text labels, two
 * LinearLayout sections, a list, a TabLayout and a Lottie animation. Every field is set once in
 * the constructor. Nothing here looks views up or checks them; the caller passes each one in order
 * and the binding only stores it. Three listener-facing names alias existing views, so updating
 * dateText, holdProgress or optionText updates billdate, Submit or billerDhoron.
 */
package com.belmelin.reseller.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout fragment_billpay; BillpayFragment builds it from the views it finds. */
public final class FragmentBillpayBinding implements ViewBinding {
    /**
     * Private, unlike the view fields, so the root is read only through getRoot, whose CardView
     * return type spares callers a cast.
     */
    private final CardView rootView;
    public final LottieAnimationView Submit;
    public final EditText amountText;
    public final EditText areaEditText;
    public final TextView areaaa;
    public final RecyclerView billRecycler;
    public final TextView billdate;
    public final TextView billerDhoron;
    public final LinearLayout billhistoryLayout;
    public final EditText billno;
    public final EditText customername;
    public final EditText mobilenumber;
    public final LinearLayout newBillLayout;
    public final EditText pin;
    public final TabLayout tablayout;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    /** Other names the bill pay listeners use for billdate, Submit and billerDhoron. */
    public final TextView dateText;
    public final LottieAnimationView holdProgress;
    public final TextView optionText;

    /**
     * Twenty-two views arrive in one positional list with long runs of the same type, such as
     * billno, customername and mobilenumber, or textView11 to textView17. Swapping two neighbours
     * still compiles and quietly binds the wrong view. No argument is checked for null.
     */
    public FragmentBillpayBinding(CardView rootView, LottieAnimationView Submit, EditText amountText,
            EditText areaEditText, TextView areaaa, RecyclerView billRecycler, TextView billdate,
            TextView billerDhoron, LinearLayout billhistoryLayout, EditText billno, EditText customername,
            EditText mobilenumber, LinearLayout newBillLayout, EditText pin, TabLayout tablayout,
            TextView textView11, TextView textView12, TextView textView13, TextView textView14,
            TextView textView15, TextView textView16, TextView textView17) {
        this.rootView = rootView;
        this.Submit = Submit;
        this.amountText = amountText;
        this.areaEditText = areaEditText;
        this.areaaa = areaaa;
        this.billRecycler = billRecycler;
        this.billdate = billdate;
        this.billerDhoron = billerDhoron;
        this.billhistoryLayout = billhistoryLayout;
        this.billno = billno;
        this.customername = customername;
        this.mobilenumber = mobilenumber;
        this.newBillLayout = newBillLayout;
        this.pin = pin;
        this.tablayout = tablayout;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        // The aliases are assigned last, from the parameters rather than the fields, but they hold
        // the same objects. holdProgress is the same Lottie view exposed as Submit, so code that
        // animates progress and code that handles the submit tap act on one view.
        this.dateText = billdate;
        this.holdProgress = Submit;
        this.optionText = billerDhoron;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
