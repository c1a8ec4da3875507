// Stand-in for an R8 outline (no library): linear interpolation, (end - start) * fraction + base.
package a4;

public final class a_2 {
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
