// Stand-in for an obfuscated Play services measurement internal (the flag registry holder), not the real library.
package config;

public final class SettingsRef {
    public static final SettingsHolder current = new SettingsHolder();
}
