// Stand-in for soup.neumorphism.NeumorphCardView (neumorphism library, not served), not the real library:
// a plain FrameLayout without the soft shadows.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ignores the library's neumorph attributes in attrs.
 */
public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context) {
        super(context);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
