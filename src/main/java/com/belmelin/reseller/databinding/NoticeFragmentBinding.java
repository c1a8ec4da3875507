/*
 * Holds the notice screen's root and its one list. The list can be reached under two field names,
 * so code using either name works on the same RecyclerView.
 */
package com.belmelin.reseller.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout notice_fragment; NoticeFragment finds the views and builds it. */
public final class NoticeFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView noticeRecycler;
    /** The list under the name ResultDispatcher reads it by. */
    public final RecyclerView recyclerView;

    public NoticeFragmentBinding(ConstraintLayout rootView, RecyclerView noticeRecycler) {
        this.rootView = rootView;
        this.noticeRecycler = noticeRecycler;
        // Both fields point to the same list, so setting an adapter or layout manager through
        // either one changes that one view.
        this.recyclerView = noticeRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
