// Stand-in for an R8 string-concatenation outline (no library holds it): joins a text and a value.
package common;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String text, Object value) {
        return text + value;
    }
}
