/*
 * Binds the add-balance layout: inflate inflates it, casts the root to a LinearLayout and looks up
 * each child by id once, so the fragment reads its views through final fields.
 * ViewBindings.findChildViewById returns null for an id it cannot find, so any field is null if
 * the layout lacks that view.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;

/** Binding of layout add_balance_fragment. */
public final class AddBalanceFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageView7;
    public final TextView addbalanceTitle;
    public final RadioGroup addbalanceRadiogroup;
    public final RadioButton topuupRadioAddbalance;
    public final RadioButton driveRadioAddbalance;
    public final EditText amount;
    public final EditText transaction;
    public final Button withdrawbutton;
    public final ProgressBar progressBar;

    /**
     * The root is passed twice: once typed for getRoot, and once as the view searched for
     * children.
     */
    private AddBalanceFragmentBinding(LinearLayout rootView, View view) {
        this.rootView = rootView;
        this.imageView7 = ViewBindings.findChildViewById(view, R.id.imageView7);
        this.addbalanceTitle = ViewBindings.findChildViewById(view, R.id.addbalance_title);
        this.addbalanceRadiogroup = ViewBindings.findChildViewById(view, R.id.addbalance_radiogroup);
        this.topuupRadioAddbalance = ViewBindings.findChildViewById(view, R.id.topuup_radio_addbalance);
        this.driveRadioAddbalance = ViewBindings.findChildViewById(view, R.id.drive_radio_addbalance);
        this.amount = ViewBindings.findChildViewById(view, R.id.amount);
        this.transaction = ViewBindings.findChildViewById(view, R.id.transaction);
        this.withdrawbutton = ViewBindings.findChildViewById(view, R.id.withdrawbutton);
        this.progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, inflate returns the parent rather than the layout, so the cast and
     * the lookups then act on the parent.
     */
    public static AddBalanceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_balance_fragment, parent, attachToParent);
        // The cast throws unless the inflated root is a LinearLayout.
        return new AddBalanceFragmentBinding((LinearLayout) view, view);
    }
}
