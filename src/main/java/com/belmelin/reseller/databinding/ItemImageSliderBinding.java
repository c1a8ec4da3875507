/*
 * Holds the views of one image slider item, an image and a title text inside a title container.
 * They are stored as given with no lookups, and the root is public as well as returned by getRoot.
 */
package com.belmelin.reseller.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_image_slider. */
public final class ItemImageSliderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageSlide;
    public final TextView textTitle;
    public final ConstraintLayout titleContainer;

    /**
     * No null checks; arguments are taken in the order root, image, title text, title container.
     */
    public ItemImageSliderBinding(ConstraintLayout rootView, ImageView imageSlide, TextView textTitle,
            ConstraintLayout titleContainer) {
        this.rootView = rootView;
        this.imageSlide = imageSlide;
        this.textTitle = textTitle;
        this.titleContainer = titleContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
