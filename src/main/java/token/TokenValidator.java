package token;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import cache.TokenCache;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a leading 'A' and then 38 word characters or hyphens. \A and
     * \z anchor the whole input.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenValidator instance;
    public final TokenCache cache;

    /**
     * Reuses the shared TokenCache or creates it before building the single validator.
     */
    public static TokenValidator getInstance() {
        if (TokenCache.instance == null) {
            TokenCache.instance = new TokenCache();
        }
        TokenCache cache = TokenCache.instance;
        if (instance == null) {
            instance = new TokenValidator(cache);
        }
        return instance;
    }

    public TokenValidator(TokenCache cache) {
        this.cache = cache;
    }

    public long nowMillis()
    {
        return System.currentTimeMillis();
    }

    public long nowSeconds() {
        // Truncates toward zero, e.g. 1999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(this.nowMillis());
    }

    /**
     * Check whether a given response object's token is missing or about to expire.
     *
     * @param response the response object to check
     * @return <code>true</code> if the token is missing or expires within the next hour; <code>false</code> otherwise
     */
    public boolean isExpired(PersistedInstallationEntry response) {
        if (TextUtils.isEmpty(response.getAuthToken())) {
            return true;
        }

        final long lifetimeSeconds = response.getExpiresInSecs();
        // Compared with nowSeconds, so issuedAt and lifetime are in seconds. E.g. issuedAt 1000
        // and lifetime 7200 give an expiry of 8200. That is not expired at now 4600, since 8200 <
        // 8200 is false, but is expired at 4601.
        final long expiryTime = response.getTokenCreationEpochInSecs() + lifetimeSeconds;
        // Tokens expiring within the next hour count as expired
        return expiryTime < this.nowSeconds() + ONE_HOUR_SECONDS;
    }
}
