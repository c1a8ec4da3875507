/*
 * Wraps a user identifier string as an immutable Crashlytics session User, equal to any User
 * implementation whose getIdentifier returns an equal string.
 */
package app.diagnostics.model;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class UserInfo extends CrashlyticsReport.Session.User {
    public final String identifier;

    public UserInfo(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashlyticsReport.Session.User) {
            return this.identifier.equals(((CrashlyticsReport.Session.User) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The identifier hash is XORed with 1000003, so equal identifiers give equal hashes as
        // equals requires.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "User{identifier=" + this.identifier + "}";
    }
}
