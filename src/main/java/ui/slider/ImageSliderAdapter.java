/*
 * Binds a list of slide models to RecyclerView rows, each showing an image loaded through Coil and
 * an optional title over a styled container. Display options sit in public fields read on every
 * bind, so a change reaches only rows bound afterwards. Each bind finds Coil's shared image
 * loader, creating and registering one the first time, then queues a request for the slide's URL
 * into the row's ImageView. Row clicks go through an ActionClickListener in its slider branch to
 * itemClickListener.
 */
package ui.slider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelin.reseller.databinding.ItemImageSliderBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.belmelin.reseller.R;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import imageslider.ImageSlideModel;

public final class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.SlideViewHolder> {
    /**
     * Null leaves the ImageView's own scale type unchanged.
     */
    public ImageView.ScaleType imageScaleType;
    /**
     * Drawable resource id applied to the title container whenever it is shown.
     */
    public int titleBackground;
    /**
     * Gravity flags passed to the title's setGravity.
     */
    public int titleGravity;
    public int titleColor = Color.RED;
    public int imageWidth;
    public int imageHeight;
    /**
     * getItemCount reads this list's size directly, so replacing or changing it needs a matching
     * notify call for RecyclerView to redraw.
     */
    public List<ImageSlideModel> items = new ArrayList<ImageSlideModel>();
    /**
     * The two flags are independent: with titles off and the container on, the styled container
     * shows with no text.
     */
    public boolean showTitles = true;
    public boolean showTitleContainer = true;
    public ItemClickListener itemClickListener;

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false);
        return new SlideViewHolder(view);
    }
    @Override
    public void onBindViewHolder(SlideViewHolder holder, int position) {
        // position must be within items, or get throws.
        ImageSlideModel model = items.get(position);
        ImageView imageSlide = holder.binding.imageSlide;
        String data = model.imageUrl;
        Context context = imageSlide.getContext();
        // Create the shared image loader once, preferring the one the application supplies
        Coil loaderLock = Coil.INSTANCE;
        ImageLoader imageLoader = Coil.imageLoader(context);
        if (imageLoader == null) {
            // Checking again under the Coil lock stops two concurrent binds from each creating and
            // registering a loader.
            synchronized (loaderLock) {
                imageLoader = Coil.imageLoader(context);
                if (imageLoader == null) {
                    Context applicationContext = context.getApplicationContext();
                    ImageLoaderFactory loaderFactory;
                    if (applicationContext instanceof ImageLoaderFactory) {
                        loaderFactory = (ImageLoaderFactory) applicationContext;
                    } else {
                        loaderFactory = null;
                    }
                    if (loaderFactory == null) {
                        imageLoader = null;
                    } else {
                        imageLoader = loaderFactory.newImageLoader();
                    }
                    // Falls back to a default loader when the application is not a factory or its
                    // factory returns null.
                    if (imageLoader == null) {
                        imageLoader = ImageLoader.create(context);
                    }
                    Coil.setImageLoader(imageLoader);
                }
            }
        }
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageSlide.getContext());
        requestBuilder.data(data);
        // target() also clears the resolved lifecycle, size resolver and scale.
        requestBuilder.target(new ImageViewTarget(imageSlide));
        // placeholder(int) and error(int) also clear the drawable set before.
        requestBuilder.placeholder(imageHeight);
        requestBuilder.error(imageWidth);
        // enqueue returns at once; the image is placed in the view when the load finishes.
        imageLoader.enqueue(requestBuilder.build());
        ImageView.ScaleType scaleType = this.imageScaleType;
        if (scaleType != null) {
            holder.binding.imageSlide.setScaleType(scaleType);
        }

        if (this.showTitles) {
            String title = model.title;
            // A null or empty title hides the text even when showTitles is true, so a model with
            // title "" shows only its image.
            boolean titleEmpty = title == null || title.length() == 0;
            if (!titleEmpty) {
                holder.binding.textTitle.setVisibility(View.VISIBLE);
                holder.binding.textTitle.setText(model.title);
                holder.binding.textTitle.setGravity(this.titleGravity);
                holder.binding.textTitle.setTextColor(this.titleColor);
            } else {
                holder.binding.textTitle.setVisibility(View.GONE);
            }
        } else {
            holder.binding.textTitle.setVisibility(View.GONE);
        }

        if (this.showTitleContainer) {
            holder.binding.titleContainer.setVisibility(View.VISIBLE);
            holder.binding.titleContainer.setBackgroundResource(this.titleBackground);
        } else {
            holder.binding.titleContainer.setVisibility(View.GONE);
        }

        // A new listener per bind captures this row's model, while the position is looked up only
        // when the row is clicked.
        holder.binding.getRoot().setOnClickListener(new ActionClickListener(this, model, holder, 0));
    }
    @Override
    public int getItemCount() { return this.items.size(); }

    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    public final class SlideViewHolder extends RecyclerView.ViewHolder {
        public final ItemImageSliderBinding binding;

        public SlideViewHolder(View itemView) {
            super(itemView);
            // Look up each required child view; the id of the first missing one is reported
            int missingId = R.id.imageSlide;
            ImageView imageSlide = itemView.findViewById(R.id.imageSlide);
            if (imageSlide != null) {
                missingId = R.id.textTitle;
                TextView textTitle = itemView.findViewById(R.id.textTitle);
                if (textTitle != null) {
                    missingId = R.id.titleContainer;
                    ConstraintLayout titleContainer = itemView.findViewById(R.id.titleContainer);
                    if (titleContainer != null) {
                        // Casting the root requires the item layout's root view to be a
                        // ConstraintLayout.
                        this.binding = new ItemImageSliderBinding((ConstraintLayout) itemView, imageSlide, textTitle, titleContainer);
                        return;
                    }
                }
            }
            // getResourceName turns the missing id into its full resource name for the message, so
            // the error names the view rather than a bare number.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }
}
