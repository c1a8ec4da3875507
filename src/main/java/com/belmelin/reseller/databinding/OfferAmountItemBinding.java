/*
 * Holds the views of one amount-offer row, which its adapter builds from views it has already
 * found: the card root, titleOffer, offerAmount, commissionTExt and textView26.
 */
package com.belmelin.reseller.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/**
 * Binding of layout offer_amount_item (one amount offer row); OfferAmountAdapter builds it.
 */
public final class OfferAmountItemBinding implements ViewBinding {
    public final NeumorphCardView root;
    public final NeumorphTextView commissionTExt;
    public final TextView offerAmount;
    public final TextView textView26;
    public final NeumorphTextView titleOffer;

    /**
     * The arguments are stored exactly as given, with no null check, so each one must be the
     * matching view from that row.
     */
    public OfferAmountItemBinding(NeumorphCardView root, NeumorphTextView commissionTExt,
            TextView offerAmount, TextView textView26, NeumorphTextView titleOffer) {
        this.root = root;
        this.commissionTExt = commissionTExt;
        this.offerAmount = offerAmount;
        this.textView26 = textView26;
        this.titleOffer = titleOffer;
    }

    @Override
    public NeumorphCardView getRoot() {
        return root;
    }
}
