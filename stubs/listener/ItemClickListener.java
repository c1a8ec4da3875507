// Stand-in for the image slider library's item click listener (com.afdhal_fa.imageslider), not the real library.
package listener;

import imageslider.ImageSlideModel;

public interface ItemClickListener {
    void onItemClick(ImageSlideModel model, int position);
}
