/*
 * Holds the logo and name views of one operator or gateway card. inflate always inflates without
 * attaching, adds the view to the parent itself when asked to, and then goes through bind. bind
 * finds both children by id and fails fast if either one is absent.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;

/**
 * Binding of layout operator_item (logo and name), used by the operator and gateway lists.
 */
public final class OperatorItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageView logo;
    public final TextView name;

    public OperatorItemBinding(CardView root, ImageView logo, TextView name) {
        this.root = root;
        this.logo = logo;
        this.name = name;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static OperatorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the card itself rather than the
        // parent, and bind then casts that view to CardView.
        View root = inflater.inflate(R.layout.operator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OperatorItemBinding bind(View root) {
        ImageView logo = ViewBindings.findChildViewById(root, R.id.logo);
        TextView name = ViewBindings.findChildViewById(root, R.id.name);
        if (logo == null || name == null) {
            // When both views are missing, the logo's id is the one reported, because it is
            // checked first.
            int id = logo == null ? R.id.logo : R.id.name;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new OperatorItemBinding((CardView) root, logo, name);
    }
}
