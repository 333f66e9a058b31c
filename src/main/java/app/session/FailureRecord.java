/*
 * Holds a failure's cause together with whether retrying it is allowed.
 */
package app.session;

public class FailureRecord {
    private final Throwable cause;
    private boolean retryable;

    public FailureRecord(Throwable cause, boolean retryable) {
        this.cause = cause;
        this.retryable = retryable;
    }
}
