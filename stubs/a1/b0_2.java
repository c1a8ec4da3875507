// Stand-in for androidx.navigation.NavOptionsBuilder (navigation-common-ktx 2.4+, whose fields are
// private; not on this build's class path), not the real library: a = the options builder,
// b = launchSingleTop, c = popUpTo id, d = popUpTo route, e = saveState.
package a1;

public final class b0_2 {
    public final a0_2.a_2 a = new a0_2.a_2();
    public boolean b;
    public int c = -1;
    public String d;
    public boolean e;
}
