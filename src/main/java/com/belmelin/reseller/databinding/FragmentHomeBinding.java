/*
 * Carries the home screen's views: account labels, three balance TextViews with their grids, three
 * lists, an image slider, a notice strip and a wave header. The constructor only stores what it
 * receives. It then points six alias fields at the three balance TextViews, so listeners can write
 * balances under generic names. The getters for name, phone and type return the same objects as
 * the public fields.
 */
package com.belmelin.reseller.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.afdhal_fa.imageslider.ImageSlider;
import com.scwang.wave.MultiWaveHeader;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphImageView;

/** Binding of layout fragment_home (root LinearLayout home_root); HomeFragment finds the views and builds it. */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private, so the root is read only through getRoot; homeRoot is a separate field filled from
     * its own argument.
     */
    private final LinearLayout rootView;
    public final TextView Name;
    public final TextView Phonenumber;
    public final TextView ResellerType;
    public final NeumorphCardView balanceCard;
    public final TextView bankBalance;
    public final ConstraintLayout bankGrid;
    public final NeumorphCardView cardView;
    public final TextView driveBalance;
    public final ConstraintLayout driveGrid;
    public final LinearLayout homeRoot;
    public final RecyclerView homefirstrecycler;
    public final RecyclerView homesecondrecycler;
    public final RecyclerView homethirdrecycler;
    public final ImageSlider imageSlide;
    public final NeumorphImageView imageView2;
    public final ImageView imageView22;
    public final ImageView imageView23;
    public final ImageView imageView5;
    public final NeumorphCardView linearLayout;
    public final TextView noticeRunning;
    public final ImageView noticeToolbar;
    public final TextView telecomname;
    public final TextView textView11;
    public final TextView textView211;
    public final TextView textView213;
    public final TextView topupBalance;
    public final ConstraintLayout topupgrid;
    public final MultiWaveHeader waveHeader;
    /** The three balances under the names the balance-refresh listeners write them by. */
    public final TextView balanceText, statusText, detailText, firstInfoText, secondInfoText, thirdInfoText;

    /**
     * Twenty-nine positional arguments, many sharing a type (TextViews, ImageViews,
     * ConstraintLayouts, RecyclerViews), so the call site must follow this order exactly. A swap
     * still compiles and binds the wrong view. Nothing is checked for null.
     */
    public FragmentHomeBinding(LinearLayout rootView, TextView Name, TextView Phonenumber, TextView ResellerType, NeumorphCardView balanceCard, TextView bankBalance, ConstraintLayout bankGrid, NeumorphCardView cardView, TextView driveBalance, ConstraintLayout driveGrid, LinearLayout homeRoot, RecyclerView homefirstrecycler, RecyclerView homesecondrecycler, RecyclerView homethirdrecycler, ImageSlider imageSlide, NeumorphImageView imageView2, ImageView imageView22, ImageView imageView23, ImageView imageView5, NeumorphCardView linearLayout, TextView noticeRunning, ImageView noticeToolbar, TextView telecomname, TextView textView11, TextView textView211, TextView textView213, TextView topupBalance, ConstraintLayout topupgrid, MultiWaveHeader waveHeader) {
        this.rootView = rootView;
        this.Name = Name;
        this.Phonenumber = Phonenumber;
        this.ResellerType = ResellerType;
        this.balanceCard = balanceCard;
        this.bankBalance = bankBalance;
        this.bankGrid = bankGrid;
        this.cardView = cardView;
        this.driveBalance = driveBalance;
        this.driveGrid = driveGrid;
        this.homeRoot = homeRoot;
        this.homefirstrecycler = homefirstrecycler;
        this.homesecondrecycler = homesecondrecycler;
        this.homethirdrecycler = homethirdrecycler;
        this.imageSlide = imageSlide;
        this.imageView2 = imageView2;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.imageView5 = imageView5;
        this.linearLayout = linearLayout;
        this.noticeRunning = noticeRunning;
        this.noticeToolbar = noticeToolbar;
        this.telecomname = telecomname;
        this.textView11 = textView11;
        this.textView211 = textView211;
        this.textView213 = textView213;
        this.topupBalance = topupBalance;
        this.topupgrid = topupgrid;
        this.waveHeader = waveHeader;
        // A chained assignment gives each balance TextView two more names. driveBalance is also
        // balanceText and firstInfoText, topupBalance is also statusText and secondInfoText, and
        // bankBalance is also detailText and thirdInfoText. Text set through any of the three
        // names for one view lands on the same label; for example, balanceText.setText writes into
        // driveBalance. The aliases read the parameters, so they hold whatever views were passed,
        // even null.
        this.balanceText = this.firstInfoText = driveBalance;
        this.statusText = this.secondInfoText = topupBalance;
        this.detailText = this.thirdInfoText = bankBalance;
    }

    /** Name, phone and type under the names HomeFragment reads them by. */
    public TextView getName() {
        return Name;
    }

    /**
     * Returns the Phonenumber field itself, so the getter and the field reach one TextView.
     */
    public TextView getPhonenumber() {
        return Phonenumber;
    }

    /**
     * Returns the ResellerType field itself; no copy and no lookup happens.
     */
    public TextView getResellerType() {
        return ResellerType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
