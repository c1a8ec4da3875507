/*
 * Immutable value carrying the operating-system part of a Crashlytics session: a platform code,
 * version strings and a jailbroken flag. The getters serve the report interface, while equals,
 * hashCode and toString give it value semantics against any OperatingSystem implementation.
 */
package app.diagnostics.model;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class OperatingSystemInfo extends CrashlyticsReport.Session.OperatingSystem {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystemInfo(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String getBuildVersion() {
        return this.buildVersion;
    }

    @Override
    public int getPlatform() {
        return this.platform;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean isJailbroken() {
        return this.jailbroken;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matching on the abstract OperatingSystem type means a different implementation with the
        // same four values compares equal; all four fields must match.
        if (obj instanceof CrashlyticsReport.Session.OperatingSystem) {
            CrashlyticsReport.Session.OperatingSystem operatingSystem = (CrashlyticsReport.Session.OperatingSystem) obj;
            if (this.platform == operatingSystem.getPlatform() && this.version.equals(operatingSystem.getVersion()) && this.buildVersion.equals(operatingSystem.getBuildVersion()) && this.jailbroken == operatingSystem.isJailbroken()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: XOR, then multiply by 1000003. The boolean adds
        // 1231 or 1237, the values Boolean.hashCode uses, so two equal instances of this class get
        // equal hashes.
        return ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Produces text like OperatingSystem{platform=1, version=a, buildVersion=b,
        // jailbroken=false}, with the fields in the same order as hashCode.
        StringBuilder sb = new StringBuilder("OperatingSystem{platform=");
        sb.append(this.platform);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", buildVersion=");
        sb.append(this.buildVersion);
        sb.append(", jailbroken=");
        sb.append(this.jailbroken);
        sb.append("}");
        return sb.toString();
    }
}
