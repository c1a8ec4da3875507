// Stand-in for an obfuscated Play services measurement internal (a flag-default supplier), not the real library.
package l5;

public interface h2_2 {
    Object a();
}
