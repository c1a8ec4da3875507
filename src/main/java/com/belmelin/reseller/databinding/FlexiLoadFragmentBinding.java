/*
 * Holds the views of the top-up screen so callers reach them through fields instead of looking
 * them up. The constructor does no searching; it only stores what it is given, so every reference
 * is fixed once the object is built. Three views are exposed twice, once under the layout name and
 * once under a listener name, and both fields point at the same object.
 */
package com.belmelin.reseller.databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphButton;

/**
 * Binding of layout flexi_load_fragment (the top-up screen); RensaRiaFragment builds it from the
 * views it finds.
 */
public final class FlexiLoadFragmentBinding implements ViewBinding {
    /**
     * The top of the hierarchy, returned by getRoot; its ScrollView type is what the covariant
     * getRoot override gives callers without a cast.
     */
    public final ScrollView root;
    public final EditText Ammount;
    public final RecyclerView offerRecyclerAmount;
    public final TextView offerdekhun;
    public final RecyclerView operatorRecycler;
    public final EditText phonenumberrecharge;
    public final RadioButton postpaid;
    public final RadioButton radioButton;
    public final RadioGroup radioGroup;
    public final NeumorphButton rehcargebutton;
    public final TextView textView10;
    public final ProgressBar topupProgress;
    /** The same views under the names the Java listeners read. */
    public final EditText amountEdit;
    public final EditText numberEdit;
    public final EditText numberInput;
    public final ProgressBar progressBar;

    /**
     * Arguments are stored without null checks, so a view missing from the layout leaves its field
     * null, and its alias null too.
     */
    public FlexiLoadFragmentBinding(ScrollView root, EditText Ammount, RecyclerView offerRecyclerAmount,
            TextView offerdekhun, RecyclerView operatorRecycler, EditText phonenumberrecharge,
            RadioButton postpaid, RadioButton radioButton, RadioGroup radioGroup,
            NeumorphButton rehcargebutton, TextView textView10, ProgressBar topupProgress) {
        this.root = root;
        this.Ammount = Ammount;
        this.offerRecyclerAmount = offerRecyclerAmount;
        this.offerdekhun = offerdekhun;
        this.operatorRecycler = operatorRecycler;
        this.phonenumberrecharge = phonenumberrecharge;
        this.postpaid = postpaid;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.rehcargebutton = rehcargebutton;
        this.textView10 = textView10;
        this.topupProgress = topupProgress;
        // The aliases share objects, not copies: text typed into amountEdit is the text of
        // Ammount, and phonenumberrecharge is reachable as both numberEdit and numberInput.
        // Changing a view through one name changes it under all its names.
        this.amountEdit = Ammount;
        this.numberEdit = phonenumberrecharge;
        this.numberInput = phonenumberrecharge;
        this.progressBar = topupProgress;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
