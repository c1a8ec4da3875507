// Stand-in for firebase-messaging's package-private WithinAppServiceBinder (its static state read), not the real library.
package tasks;

public final class TaskRunner {
    /** The binder's state before any request: nothing bound. */
    public static final int DEFAULT_STATE = 0;

    private TaskRunner() {}
}
