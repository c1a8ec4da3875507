// Stand-in for an obfuscated Play services measurement internal (the flag registry holder), not the real library.
package l5;

public final class j2_2 {
    public static final i2_2 b = new i2_2();
}
