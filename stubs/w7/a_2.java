// Stand-in for an obfuscated Firebase internal whose nested handler interface the shared callback declares;
// its origin is unknown and no member of it is called. Not the real library.
package w7;

public final class a_2 {
    private a_2() {}

    public interface a_3 {}
}
