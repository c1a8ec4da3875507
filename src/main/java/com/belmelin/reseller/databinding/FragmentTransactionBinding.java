/*
 * Binds the transaction list screen, a progress bar and a RecyclerView under a LinearLayout root.
 * It is created either from existing views through the constructor or by inflate.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;

/** Binding of layout fragment_transaction, the transaction list. */
public final class FragmentTransactionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FragmentTransactionBinding(LinearLayout rootView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent's layout parameters and
        // return the new layout rather than parent. The explicit addView then does the attaching,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both ids are searched only below root, and a missing one gives null for its field.
        return new FragmentTransactionBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.progress_bar),
                ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}
