/*
 * Binds one history row of eleven views: ten TextViews for id, type, number, amount, commission,
 * balances before and after, status, time and username, plus an operator logo. inflate creates the
 * row and hands it to bind, so both paths find views the same way. A caller holding an already
 * inflated row can use bind alone.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;

/** Binding of layout item_history, one history row. */
public final class ItemHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView amount;
    public final TextView commission;
    public final TextView id;
    public final TextView number;
    public final ImageView operatorLogo;
    public final TextView postBalance;
    public final TextView preBalance;
    public final TextView status;
    public final TextView time;
    public final TextView type;
    public final TextView username;

    /**
     * Ten TextView parameters surround a single ImageView. Arguments in the wrong order still
     * compile and fill the wrong field, for example preBalance and postBalance swapped. No
     * argument is checked for null.
     */
    public ItemHistoryBinding(LinearLayout rootView, TextView amount, TextView commission, TextView id,
            TextView number, ImageView operatorLogo, TextView postBalance, TextView preBalance,
            TextView status, TextView time, TextView type, TextView username) {
        this.rootView = rootView;
        this.amount = amount;
        this.commission = commission;
        this.id = id;
        this.number = number;
        this.operatorLogo = operatorLogo;
        this.postBalance = postBalance;
        this.preBalance = preBalance;
        this.status = status;
        this.time = time;
        this.type = type;
        this.username = username;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the row take layout parameters from
        // parent. When attachToParent is true, parent.addView follows, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating keeps a single lookup path, so a new view id needs adding only in bind.
        return bind(root);
    }

    public static ItemHistoryBinding bind(View rootView) {
        // Ids are searched for among rootView's descendants, and absent ones become null; the row
        // root must be a LinearLayout. Each result is cast to its parameter type, so operator_logo
        // must be an ImageView and the other ids TextViews, or a ClassCastException is thrown.
        return new ItemHistoryBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.amount),
                ViewBindings.findChildViewById(rootView, R.id.commission),
                ViewBindings.findChildViewById(rootView, R.id.id),
                ViewBindings.findChildViewById(rootView, R.id.number),
                ViewBindings.findChildViewById(rootView, R.id.operator_logo),
                ViewBindings.findChildViewById(rootView, R.id.post_balance),
                ViewBindings.findChildViewById(rootView, R.id.pre_balance),
                ViewBindings.findChildViewById(rootView, R.id.status),
                ViewBindings.findChildViewById(rootView, R.id.time),
                ViewBindings.findChildViewById(rootView, R.id.type),
                ViewBindings.findChildViewById(rootView, R.id.username));
    }
}
