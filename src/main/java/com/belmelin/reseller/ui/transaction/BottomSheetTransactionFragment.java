package com.belmelin.reseller.ui.transaction;

import androidx.navigation.NavArgsLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belmelin.reseller.R;

import com.belmelin.reseller.databinding.FragmentBottomSheetTransactionBinding;

import drive.DriveClickListener;

import app.rensaria.MenuClickListener;

import app.model.DialogClickListener;
import app.model.UserProfile;

import app.transaction.ui.BottomSheetTransactionFragmentArgs;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet that shows three balances from the current UserProfile and wires a click listener
 * onto each of three cards. Its title comes from the fragment arguments.
 */
public final class BottomSheetTransactionFragment extends BottomSheetDialogFragment {
    public FragmentBottomSheetTransactionBinding binding;
    /**
     * Arguments returns the fragment's Bundle and throws IllegalStateException when there is none.
     * This sheet must therefore be shown with arguments, or reading the title fails.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BottomSheetTransactionFragmentArgs.class), new Arguments(this));

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = (layoutInflater == null ? inflater : layoutInflater).inflate(R.layout.fragment_bottom_sheet_transaction, viewGroup, false);
        // i always holds the ID of the view being looked up. When a lookup returns null, the
        // exception at the end names exactly that view. Every one of these views must exist in
        // fragment_bottom_sheet_transaction, or creating the view fails.
        int i = R.id.bank_balance_tk;
        TextView textView = (TextView) ViewBindings.findChildViewById(layout, R.id.bank_balance_tk);
        if (textView != null) {
            i = R.id.card_bank;
            CardView cardView = (CardView) ViewBindings.findChildViewById(layout, R.id.card_bank);
            if (cardView != null) {
                i = R.id.card_drive;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(layout, R.id.card_drive);
                if (cardView2 != null) {
                    i = R.id.card_topup;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(layout, R.id.card_topup);
                    if (cardView3 != null) {
                        i = R.id.drive_balance_tk;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(layout, R.id.drive_balance_tk);
                        if (textView2 != null) {
                            i = R.id.imageView3;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(layout, R.id.imageView3);
                            if (imageView != null) {
                                i = R.id.imageView4;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(layout, R.id.imageView4);
                                if (imageView2 != null) {
                                    i = R.id.imageViewd;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(layout, R.id.imageViewd);
                                    if (imageView3 != null) {
                                        i = R.id.ssdfs;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(layout, R.id.ssdfs);
                                        if (textView3 != null) {
                                            i = R.id.textView25;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(layout, R.id.textView25);
                                            if (textView4 != null) {
                                                i = R.id.textView27;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(layout, R.id.textView27);
                                                if (textView5 != null) {
                                                    i = R.id.title_text;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(layout, R.id.title_text);
                                                    if (textView6 != null) {
                                                        i = R.id.topup_balance_tk;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(layout, R.id.topup_balance_tk);
                                                        if (textView7 != null) {
                                                            // The layout root must be a LinearLayout; any other
                                                            // root type throws ClassCastException here.
                                                            LinearLayout linearLayout = (LinearLayout) layout;
                                                            this.binding = new FragmentBottomSheetTransactionBinding(linearLayout, textView, cardView, cardView2, cardView3, textView2, imageView, imageView2, imageView3, textView3, textView4, textView5, textView6, textView7);
                                                            // getInstance may return null. Each balance then
                                                            // shows the literal text "null", because string
                                                            // concatenation turns a null operand into "null".
                                                            UserProfile userProfile = UserProfile.Companion.getInstance();
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding = this.binding;
                                                            // This is the first read of the arguments, so a
                                                            // sheet opened without a Bundle fails at this point.
                                                            fragmentTransactionBinding.titleText.setText(((BottomSheetTransactionFragmentArgs) this.viewModel.getValue()).title);
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding2 = this.binding;
                                                            fragmentTransactionBinding2.topupBalanceTk.setText("ব্যালেন্স: " + (userProfile != null ? userProfile.getBalance() : null) + " টাকা");
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding3 = this.binding;
                                                            fragmentTransactionBinding3.bankBalanceTk.setText("ব্যালেন্স: " + (userProfile != null ? userProfile.getBank_balance() : null) + " টাকা");
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding4 = this.binding;
                                                            fragmentTransactionBinding4.driveBalanceTk.setText("ব্যালেন্স: " + (userProfile != null ? userProfile.getDrive_balance() : null) + " টাকা");
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding5 = this.binding;
                                                            fragmentTransactionBinding5.cardTopup.setOnClickListener(new DialogClickListener(this, 2));
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding6 = this.binding;
                                                            fragmentTransactionBinding6.cardBank.setOnClickListener(new MenuClickListener(this, 2));
                                                            FragmentBottomSheetTransactionBinding fragmentTransactionBinding7 = this.binding;
                                                            fragmentTransactionBinding7.cardDrive.setOnClickListener(new DriveClickListener(this, 4));
                                                            return linearLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into a
        // readable name for the message.
        String resourceName = layout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
