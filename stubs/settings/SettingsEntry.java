// Stand-in for an obfuscated Play services measurement internal (a flag group), not the real library.
package settings;

import java.util.function.Supplier;

public final class SettingsEntry {
    public static final SettingsEntry instance = new SettingsEntry();
    public final Supplier<SettingsRegistry> supplier = SettingsRegistry::new;
}
