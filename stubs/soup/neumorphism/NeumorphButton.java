// Stand-in for soup.neumorphism.NeumorphButton (neumorphism library, not served), not the real library:
// a plain Button without the soft shadows.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Ignores the library's neumorph attributes in attrs.
 */
public class NeumorphButton extends Button {
    public NeumorphButton(Context context) {
        super(context);
    }

    public NeumorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
