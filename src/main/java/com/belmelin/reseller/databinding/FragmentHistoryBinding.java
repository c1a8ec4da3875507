/*
 * Holds the history screen's search field, tab strip, list and progress bar. It is built either by
 * bind from an inflated root or directly through the public constructor.
 */
package com.belmelin.reseller.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout fragment_history. */
public final class FragmentHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EditText search;
    public final TabLayout tabLayout;

    /**
     * Public, so a caller that already holds the views can skip bind; this constructor does no
     * lookups or null checks.
     */
    public FragmentHistoryBinding(LinearLayout rootView, ProgressBar progressBar, RecyclerView recyclerView,
            EditText search, TabLayout tabLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.search = search;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each id is searched for beneath rootView, not on rootView itself, and a missing id yields
     * null. The root must be a LinearLayout or the cast throws. Arguments follow the constructor
     * order: progress bar, list, search field, tab strip.
     */
    public static FragmentHistoryBinding bind(View rootView) {
        return new FragmentHistoryBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.progress_bar),
                ViewBindings.findChildViewById(rootView, R.id.recycler_view),
                ViewBindings.findChildViewById(rootView, R.id.search),
                ViewBindings.findChildViewById(rootView, R.id.tab_layout));
    }
}
