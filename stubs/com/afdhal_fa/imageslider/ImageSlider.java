// Stand-in for com.afdhal_fa.imageslider.ImageSlider (a JitPack library), not the real library:
// a ViewPager2 over the project's ui.slider.ImageSliderAdapter that advances by itself.
package com.afdhal_fa.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import imageslider.ImageSlideModel;
import ui.slider.ImageSliderAdapter;

public class ImageSlider extends FrameLayout {
    public static final long PERIOD = 3000L;
    public final ViewPager2 pager;
    public final ImageSliderAdapter adapter = new ImageSliderAdapter();
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (count > 0) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, PERIOD);
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<? extends ImageSlideModel> imageList) {
        adapter.items.clear();
        adapter.items.addAll(imageList);
        adapter.notifyDataSetChanged();
    }

    public void startSliding() {
        removeCallbacks(advance);
        postDelayed(advance, PERIOD);
    }
}
