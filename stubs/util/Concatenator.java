// Stand-in for an R8 string-concatenation outline (util.Concatenator), not a library: joins three texts.
package util;

public final class Concatenator {
    private Concatenator() {}

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
