// Stand-in for an obfuscated Play services measurement internal (a flag-default supplier), not the real library.
package config;

public interface ConfigProvider {
    Object get();
}
