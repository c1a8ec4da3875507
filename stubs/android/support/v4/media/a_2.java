// Stand-in for an R8 string-building outline (no library holds it): starts a StringBuilder with the text.
package android.support.v4.media;

public final class a_2 {
    private a_2() {}

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
