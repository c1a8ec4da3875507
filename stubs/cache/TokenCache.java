// Stand-in for firebase-installations' SystemClock singleton (its private instance field and constructor),
// not the real library.
package cache;

public final class TokenCache {
    public static TokenCache instance;
}
