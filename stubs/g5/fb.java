// Stand-in for an obfuscated Play services measurement internal (a flag group), not the real library.
package g5;

public final class fb {
    public static final fb p = new fb();

    public u9_2.Flags a() {
        return u9_2.p.a();
    }
}
