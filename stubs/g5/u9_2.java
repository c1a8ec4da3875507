// Stand-in for an obfuscated Play services measurement internal (a flag group), not the real library:
// every flag reads its default value.
package g5;

public final class u9_2 {
    public static final u9_2 p = new u9_2();
    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    /** The flag values; all are off. */
    public static final class Flags {
        public boolean a() {
            return false;
        }

        public boolean e() {
            return false;
        }

        public long f() {
            return 0L;
        }

        public boolean o() {
            return false;
        }
    }
}
