/*
 * Contract for reacting to a stored installation entry or to an exception, each method returning a
 * boolean.
 */
package token;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface TokenHandler {
    boolean handle(PersistedInstallationEntry response);
    boolean handleError(Exception error);
}
