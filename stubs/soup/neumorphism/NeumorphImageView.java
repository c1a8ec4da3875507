// Stand-in for soup.neumorphism.NeumorphImageView (neumorphism library, not served), not the real library:
// a plain ImageView without the soft shadows.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Ignores the library's neumorph attributes in attrs.
 */
public class NeumorphImageView extends ImageView {
    public NeumorphImageView(Context context) {
        super(context);
    }

    public NeumorphImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
