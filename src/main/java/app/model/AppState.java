/*
 * Exposes UserProfile's companion as a static field; the class cannot be instantiated.
 */
package app.model;

/** The name DialogHelper reads the shared profile by: UserProfile's companion under the name AppState. */
public final class AppState {
    public static final UserProfile.Companion Companion = UserProfile.Companion;

    private AppState() {
    }
}
