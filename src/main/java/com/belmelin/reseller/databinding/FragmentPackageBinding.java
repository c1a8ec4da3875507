/*
 * Gathers the package screen's six operator ImageViews in their grid, the offer tab strip, the
 * offer list and its progress bar. The constructor stores them unchanged, then exposes the list
 * and the progress bar a second time under generic names, so code written against progressBar and
 * recyclerView drives offerProgressbar and offerRecycler.
 */
package com.belmelin.reseller.databinding;

import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_package (package recharge); PackageFragment builds it from the views
 * it finds.
 */
public final class FragmentPackageBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView airtelbtn;
    public final ImageView blbtn;
    public final ImageView gpbtn;
    public final GridLayout gridLayout3;
    public final ProgressBar offerProgressbar;
    public final RecyclerView offerRecycler;
    public final TabLayout offerTab;
    public final ImageView robibtn;
    public final ImageView skittobtn;
    public final ImageView teletalkbtn;
    /** The same views under the names AnalyticsListenerAdapter reads. */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * The six ImageView parameters sit in two runs, airtelbtn, blbtn, gpbtn and robibtn,
     * skittobtn, teletalkbtn. Swapping any two still compiles and would route one operator's taps
     * to another's view. No argument is checked for null.
     */
    public FragmentPackageBinding(LinearLayout root, ImageView airtelbtn, ImageView blbtn, ImageView gpbtn,
            GridLayout gridLayout3, ProgressBar offerProgressbar, RecyclerView offerRecycler, TabLayout offerTab,
            ImageView robibtn, ImageView skittobtn, ImageView teletalkbtn) {
        this.root = root;
        this.airtelbtn = airtelbtn;
        this.blbtn = blbtn;
        this.gpbtn = gpbtn;
        this.gridLayout3 = gridLayout3;
        this.offerProgressbar = offerProgressbar;
        this.offerRecycler = offerRecycler;
        this.offerTab = offerTab;
        this.robibtn = robibtn;
        this.skittobtn = skittobtn;
        this.teletalkbtn = teletalkbtn;
        // The aliases are the same objects, not copies, so hiding progressBar hides
        // offerProgressbar.
        this.progressBar = offerProgressbar;
        this.recyclerView = offerRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
