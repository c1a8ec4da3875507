package app.model;

/**
 * Enum representing a result status
 */
public enum ResultStatus {
    // Operation succeeded
    succes,
    // Operation failed
    failed,
    // A general error has occurred
    error,
    /**
     * Renaming any constant changes what name() and valueOf() expect.
     */
    toast
}
