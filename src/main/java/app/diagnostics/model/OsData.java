/*
 * Immutable record of the device OS release, code name and rooted flag for Crashlytics static
 * session data, with value equality against any StaticSessionData.OsData.
 */
package app.diagnostics.model;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.util.Objects;

public final class OsData extends StaticSessionData.OsData {
    public final String osRelease;
    public final String osCodeName;
    public final boolean rooted;

    public OsData(String osRelease, String osCodeName, boolean rooted) {
        // Both strings are checked here, so a null fails at construction with a
        // NullPointerException reading "Null osRelease" or "Null osCodeName". That is why equals
        // and hashCode can dereference them without further checks.
        Objects.requireNonNull(osRelease, "Null osRelease");
        this.osRelease = osRelease;
        Objects.requireNonNull(osCodeName, "Null osCodeName");
        this.osCodeName = osCodeName;
        this.rooted = rooted;
    }

    @Override
    public boolean isRooted() {
        return this.rooted;
    }

    @Override
    public String osCodeName() {
        return this.osCodeName;
    }

    @Override
    public String osRelease() {
        return this.osRelease;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StaticSessionData.OsData) {
            StaticSessionData.OsData osDatum = (StaticSessionData.OsData) obj;
            if (this.osRelease.equals(osDatum.osRelease()) && this.osCodeName.equals(osDatum.osCodeName()) && this.rooted == osDatum.isRooted()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The osRelease hash is XORed with 1000003 and multiplied by 1000003. It is then XORed
        // with the osCodeName hash and multiplied again, then XORed with 1231 if rooted or 1237 if
        // not.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.rooted ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OsData{osRelease=");
        sb.append(this.osRelease);
        sb.append(", osCodeName=");
        sb.append(this.osCodeName);
        // The label reads isRooted, matching the accessor name rather than the field name.
        sb.append(", isRooted=");
        sb.append(this.rooted);
        sb.append("}");
        return sb.toString();
    }
}
