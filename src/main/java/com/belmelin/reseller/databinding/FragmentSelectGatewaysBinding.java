/*
 * Binds the gateway picker layout, a LinearLayout holding one RecyclerView. inflate is the only
 * way in because the constructor is private.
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

/** Binding of layout fragment_select_gateways. */
public final class FragmentSelectGatewaysBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerGateway;

    private FragmentSelectGatewaysBinding(LinearLayout rootView, RecyclerView recyclerGateway) {
        this.rootView = rootView;
        this.recyclerGateway = recyclerGateway;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectGatewaysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The flag goes straight to LayoutInflater. When it is true and parent is non-null, the
        // inflater returns parent instead of the new layout, so the cast and the child search then
        // act on parent. When it is false, they act on the new layout.
        View view = inflater.inflate(R.layout.fragment_select_gateways, parent, attachToParent);
        return new FragmentSelectGatewaysBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.recycler_gateway));
    }
}
