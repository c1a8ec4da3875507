/*
 * Binds the helpline layout's notice text and four cards by searching beneath a given root. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.belmelin.reseller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;

/** Binding of layout fragment_helpline. */
public final class FragmentHelplineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView noticeText;
    public final CardView noticeGroupcard;
    public final CardView problemsolveCard;
    public final CardView whatsappCard;
    public final CardView problemSubmitCard;

    private FragmentHelplineBinding(LinearLayout rootView, TextView noticeText, CardView noticeGroupcard,
            CardView problemsolveCard, CardView whatsappCard, CardView problemSubmitCard) {
        this.rootView = rootView;
        this.noticeText = noticeText;
        this.noticeGroupcard = noticeGroupcard;
        this.problemsolveCard = problemsolveCard;
        this.whatsappCard = whatsappCard;
        this.problemSubmitCard = problemSubmitCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast first, so any view that is not a LinearLayout throws ClassCastException.
     * ViewBindings.findChildViewById searches only below rootView and returns null for an absent
     * id, so a missing card leaves its field null instead of failing here. Each result is cast to
     * its constructor parameter type, so an id on a view of another class throws
     * ClassCastException.
     */
    public static FragmentHelplineBinding bind(View rootView) {
        return new FragmentHelplineBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.notice_text),
                ViewBindings.findChildViewById(rootView, R.id.notice_groupcard),
                ViewBindings.findChildViewById(rootView, R.id.problemsolve_card),
                ViewBindings.findChildViewById(rootView, R.id.whatsapp_card),
                ViewBindings.findChildViewById(rootView, R.id.problem_submit_card));
    }
}
