// Stand-in for an obfuscated Play services measurement internal (the flag values), not the real
// library: the flag reads its default, off.
package settings;

public final class SettingsRegistry {
    public boolean read() {
        return false;
    }
}
