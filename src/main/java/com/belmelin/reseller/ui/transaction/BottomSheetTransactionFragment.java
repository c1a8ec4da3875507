/*
 * Builds a bottom-sheet dialog that shows a title and three balance cards. onCreateView inflates
 * the layout and looks up each required child view in a fixed order, throwing a
 * NullPointerException that names the first one that is absent. When all are present, it wraps
 * them in the view binding, sets the title from the navigation arguments and the three balance
 * lines from the UserProfile singleton, and attaches a click listener to each card. The arguments
 * are read lazily through NavArgsLazy backed by Arguments, so the fragment must have arguments by
 * the time the title is set.
 */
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

public final class BottomSheetTransactionFragment extends BottomSheetDialogFragment {
    /**
     * Assigned only in onCreateView, after every required view has been found. Until then it is
     * null.
     */
    public FragmentBottomSheetTransactionBinding binding;
    /**
     * Builds BottomSheetTransactionFragmentArgs from the fragment's Bundle when getValue() is
     * first called. The Arguments supplier throws at that moment if the fragment has no arguments.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BottomSheetTransactionFragmentArgs.class), new Arguments(this));

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The fragment's own inflater is preferred, and the passed one is only a fallback if it
        // returns null. attachToRoot is false because the returned view is added to the dialog by
        // the fragment machinery, not by this call.
        View layout = (layoutInflater == null ? inflater : layoutInflater).inflate(R.layout.fragment_bottom_sheet_transaction, viewGroup, false);
        // missingId always holds the ID of the view being looked up. When a lookup returns null, the
        // exception at the end names exactly that view. Every one of these views must exist in
        // fragment_bottom_sheet_transaction, or creating the view fails.
        int missingId = R.id.bank_balance_tk;
        TextView bankBalanceTk = ViewBindings.findChildViewById(layout, R.id.bank_balance_tk);
        if (bankBalanceTk != null) {
            missingId = R.id.card_bank;
            CardView cardBank = ViewBindings.findChildViewById(layout, R.id.card_bank);
            if (cardBank != null) {
                missingId = R.id.card_drive;
                CardView cardDrive = ViewBindings.findChildViewById(layout, R.id.card_drive);
                if (cardDrive != null) {
                    missingId = R.id.card_topup;
                    CardView cardTopup = ViewBindings.findChildViewById(layout, R.id.card_topup);
                    if (cardTopup != null) {
                        missingId = R.id.drive_balance_tk;
                        TextView driveBalanceTk = ViewBindings.findChildViewById(layout, R.id.drive_balance_tk);
                        if (driveBalanceTk != null) {
                            missingId = R.id.imageView3;
                            ImageView imageView3 = ViewBindings.findChildViewById(layout, R.id.imageView3);
                            if (imageView3 != null) {
                                missingId = R.id.imageView4;
                                ImageView imageView4 = ViewBindings.findChildViewById(layout, R.id.imageView4);
                                if (imageView4 != null) {
                                    missingId = R.id.imageViewd;
                                    ImageView imageViewd = ViewBindings.findChildViewById(layout, R.id.imageViewd);
                                    if (imageViewd != null) {
                                        missingId = R.id.ssdfs;
                                        TextView ssdfs = ViewBindings.findChildViewById(layout, R.id.ssdfs);
                                        if (ssdfs != null) {
                                            missingId = R.id.textView25;
                                            TextView textView25 = ViewBindings.findChildViewById(layout, R.id.textView25);
                                            if (textView25 != null) {
                                                missingId = R.id.textView27;
                                                TextView textView27 = ViewBindings.findChildViewById(layout, R.id.textView27);
                                                if (textView27 != null) {
                                                    missingId = R.id.title_text;
                                                    TextView titleText = ViewBindings.findChildViewById(layout, R.id.title_text);
                                                    if (titleText != null) {
                                                        missingId = R.id.topup_balance_tk;
                                                        TextView topupBalanceTk = ViewBindings.findChildViewById(layout, R.id.topup_balance_tk);
                                                        if (topupBalanceTk != null) {
                                                            // The layout's root view must be a LinearLayout, or
                                                            // this cast throws ClassCastException.
                                                            LinearLayout linearLayout = (LinearLayout) layout;
                                                            this.binding = new FragmentBottomSheetTransactionBinding(linearLayout, bankBalanceTk, cardBank, cardDrive, cardTopup, driveBalanceTk, imageView3, imageView4, imageViewd, ssdfs, textView25, textView27, titleText, topupBalanceTk);
                                                            // The profile may be null. In that case each balance
                                                            // label shows the word null, because string
                                                            // concatenation turns a null into that text.
                                                            UserProfile userProfile = UserProfile.Companion.getInstance();
                                                            // This getValue() call triggers the lazy argument
                                                            // parse, so a fragment opened without arguments
                                                            // fails here.
                                                            this.binding.titleText.setText(((BottomSheetTransactionFragmentArgs) this.viewModel.getValue()).title);
                                                            // The balance is inserted through its string form
                                                            // between a fixed prefix and suffix, with no number
                                                            // formatting; for example, a balance of 250 appears
                                                            // as the digits 250.
                                                            this.binding.topupBalanceTk.setText("ব্যালেন্স: " + (userProfile != null ? userProfile.getBalance() : null) + " টাকা");
                                                            this.binding.bankBalanceTk.setText("ব্যালেন্স: " + (userProfile != null ? userProfile.getBank_balance() : null) + " টাকা");
                                                            this.binding.driveBalanceTk.setText("ব্যালেন্স: " + (userProfile != null ? userProfile.getDrive_balance() : null) + " টাকা");
                                                            // Each card gets its own listener object, built with
                                                            // this fragment and an int argument. What a click
                                                            // does is defined in that listener's class.
                                                            this.binding.cardTopup.setOnClickListener(new DialogClickListener(this, 2));
                                                            this.binding.cardBank.setOnClickListener(new MenuClickListener(this, 2));
                                                            this.binding.cardDrive.setOnClickListener(new DriveClickListener(this, 4));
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
        // Reached only when a lookup returned null. getResourceName turns missingId into its full
        // resource name for the message.
        String resourceName = layout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
