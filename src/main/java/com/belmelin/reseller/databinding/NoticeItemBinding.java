/*
 * Holds the views of one notice row: the card that is its root, plus the title, time, details text
 * and image. The caller passes these in already found, and getRoot hands back the card for the
 * list to show.
 */
package com.belmelin.reseller.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/** Binding of layout notice_item; NoticeAdapter finds the views and builds it. */
public final class NoticeItemBinding implements ViewBinding {
    public final NeumorphCardView root;
    public final TextView noticeDetails;
    public final ImageView noticeImage;
    public final TextView noticeTime;
    public final NeumorphTextView noticeTitle;

    /**
     * Nothing is looked up or null-checked here, so each argument must already be the matching
     * view from the row.
     */
    public NoticeItemBinding(NeumorphCardView root, TextView noticeDetails, ImageView noticeImage, TextView noticeTime,
            NeumorphTextView noticeTitle) {
        this.root = root;
        this.noticeDetails = noticeDetails;
        this.noticeImage = noticeImage;
        this.noticeTime = noticeTime;
        this.noticeTitle = noticeTitle;
    }

    @Override
    public NeumorphCardView getRoot() {
        return root;
    }
}
