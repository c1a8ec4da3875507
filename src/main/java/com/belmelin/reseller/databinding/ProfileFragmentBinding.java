/*
 * Holds every view of the profile screen: profileImage, profileName, reselelrLevel and
 * stockBalance, the cards nameChangeCard, passwordChangecard and pinChangecard, the signout
 * button, a progress bar and several layout pieces. Each view arrives through the constructor
 * already found. All fields are public, including the root, so screens and dispatchers reach the
 * views directly.
 */
package com.belmelin.reseller.databinding;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphImageView;
import soup.neumorphism.NeumorphTextView;

/** View binding of layout profile_fragment. */
public final class ProfileFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonText;
    public final GridLayout gridLayout2;
    public final ImageView imageView;
    public final ImageView imageView33;
    public final CardView nameChangeCard;
    public final ImageView nameImage;
    public final CardView passwordChangecard;
    public final CardView pinChangecard;
    public final NeumorphImageView profileImage;
    public final NeumorphTextView profileName;
    public final ProgressBar progressBar4;
    /** progressBar4 under the name the dispatchers use. */
    public final ProgressBar progressBar;
    public final TextView reselelrLevel;
    public final Button signout;
    public final TextView stockBalance;
    public final TextView textView4;

    /**
     * Takes sixteen views, one for each field except progressBar, which is filled from the
     * progressBar4 argument.
     */
    public ProfileFragmentBinding(ConstraintLayout rootView, TextView buttonText, GridLayout gridLayout2,
            ImageView imageView, ImageView imageView33, CardView nameChangeCard, ImageView nameImage,
            CardView passwordChangecard, CardView pinChangecard, NeumorphImageView profileImage,
            NeumorphTextView profileName, ProgressBar progressBar4, TextView reselelrLevel, Button signout,
            TextView stockBalance, TextView textView4) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.gridLayout2 = gridLayout2;
        this.imageView = imageView;
        this.imageView33 = imageView33;
        this.nameChangeCard = nameChangeCard;
        this.nameImage = nameImage;
        this.passwordChangecard = passwordChangecard;
        this.pinChangecard = pinChangecard;
        this.profileImage = profileImage;
        this.profileName = profileName;
        // The chained assignment stores the same ProgressBar in both fields. Showing or hiding it
        // under either name therefore changes the one view.
        this.progressBar4 = this.progressBar = progressBar4;
        this.reselelrLevel = reselelrLevel;
        this.signout = signout;
        this.stockBalance = stockBalance;
        this.textView4 = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
