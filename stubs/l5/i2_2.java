// Stand-in for an obfuscated Play services measurement internal (a flag registry), not the real library.
package l5;

public final class i2_2 {
}
