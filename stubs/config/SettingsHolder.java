// Stand-in for an obfuscated Play services measurement internal (a flag registry), not the real library.
package config;

public final class SettingsHolder {
}
