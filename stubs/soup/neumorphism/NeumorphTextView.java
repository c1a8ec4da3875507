// Stand-in for soup.neumorphism.NeumorphTextView (neumorphism library, not served), not the real library:
// a plain TextView without the soft shadows.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores the library's neumorph attributes in attrs.
 */
public class NeumorphTextView extends TextView {
    public NeumorphTextView(Context context) {
        super(context);
    }

    public NeumorphTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
