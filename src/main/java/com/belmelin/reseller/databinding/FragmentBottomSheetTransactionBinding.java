/*
 * Stores the views of a bottom sheet that shows three balances, each on its own card with a
 * matching TextView, so the owning fragment can fill in text and attach card listeners through
 * fields. The constructor does no lookups or checks. The root stays private behind getRoot.
 */
package com.belmelin.reseller.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_bottom_sheet_transaction; BottomSheetTransactionFragment builds it. */
public final class FragmentBottomSheetTransactionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView bankBalanceTk;
    public final CardView cardBank;
    public final CardView cardDrive;
    public final CardView cardTopup;
    public final TextView driveBalanceTk;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageViewd;
    public final TextView ssdfs;
    public final TextView textView25;
    public final TextView textView27;
    public final TextView titleText;
    public final TextView topupBalanceTk;

    /**
     * Parameters follow the field order. cardBank, cardDrive and cardTopup share a type, as do the
     * three balance TextViews, so a swapped argument would pair a card with another card's balance
     * without any compile error.
     */
    public FragmentBottomSheetTransactionBinding(LinearLayout rootView, TextView bankBalanceTk, CardView cardBank,
            CardView cardDrive, CardView cardTopup, TextView driveBalanceTk, ImageView imageView3,
            ImageView imageView4, ImageView imageViewd, TextView ssdfs, TextView textView25,
            TextView textView27, TextView titleText, TextView topupBalanceTk) {
        this.rootView = rootView;
        this.bankBalanceTk = bankBalanceTk;
        this.cardBank = cardBank;
        this.cardDrive = cardDrive;
        this.cardTopup = cardTopup;
        this.driveBalanceTk = driveBalanceTk;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageViewd = imageViewd;
        this.ssdfs = ssdfs;
        this.textView25 = textView25;
        this.textView27 = textView27;
        this.titleText = titleText;
        this.topupBalanceTk = topupBalanceTk;
    }

    @Override
    public LinearLayout getRoot() {
        // The covariant LinearLayout return lets callers use LinearLayout methods on the root
        // without casting.
        return rootView;
    }
}
