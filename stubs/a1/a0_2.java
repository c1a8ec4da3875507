// Stand-in for androidx.navigation.NavOptions.Builder as of navigation 2.4+ (private fields), not the
// real library: it builds the real NavOptions of the navigation version on the class path, which
// has no routes, restoreState or saveState and so drops those.
package a1;

import androidx.navigation.NavOptions;

public final class a0_2 {
    public static final class a_2 {
        public boolean a;
        public boolean b;
        public int c = -1;
        public String d;
        public boolean e;
        public boolean f;

        public a_2 b(int popUpToId, boolean inclusive, boolean saveState) {
            c = popUpToId;
            d = null;
            e = inclusive;
            f = saveState;
            return this;
        }

        public NavOptions a() {
            return new NavOptions.Builder().setLaunchSingleTop(a).setPopUpTo(c, e).build();
        }
    }
}
