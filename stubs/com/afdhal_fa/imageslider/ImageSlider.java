// Stand-in for com.afdhal_fa.imageslider.ImageSlider (a JitPack library), not the real library:
// a ViewPager2 over the slides that advances by itself.
package com.afdhal_fa.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;

import imageslider.ImageSlideModel;

public class ImageSlider extends FrameLayout {
    public static final long PERIOD = 3000L;
    public final ViewPager2 pager;
    public final List<ImageSlideModel> items = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            Coil.imageLoader(image.getContext()).enqueue(new ImageRequest.Builder(image.getContext()).data(items.get(position).imageUrl).target(image).build());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };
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
        items.clear();
        items.addAll(imageList);
        adapter.notifyDataSetChanged();
    }

    public void startSliding() {
        removeCallbacks(advance);
        postDelayed(advance, PERIOD);
    }
}
