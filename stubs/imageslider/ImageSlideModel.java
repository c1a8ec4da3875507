// Stand-in for the image slider library's slide model (com.afdhal_fa.imageslider), not the real library.
package imageslider;

public class ImageSlideModel {
    public final String imageUrl;
    public final String title;

    public ImageSlideModel(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
