/*
 * Holds the views of the inflated my_resellers layout, which are its root LinearLayout and the
 * list found inside it by id. inflate is the only way to build one.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;

/** Binding of layout my_resellers. */
public final class MyResellersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private MyResellersBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyResellersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.my_resellers, parent, attachToParent);
        // The view that inflate returns is cast to LinearLayout, so the layout's root must be one.
        // The list is then looked up by id beneath that root.
        return new MyResellersBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.recycler_view));
    }
}
