package app.lifecycle2;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

/** Base of the SDK's status values: holds the status code. */
public abstract class ErrorCode implements Status {
    public StatusCode status;

    @Override
    public StatusCode getStatusCode() {
        return status;
    }

    public StatusCode getCode() {
        return status;
    }

    @Override
    public abstract boolean isRetryable();

    @Override
    public abstract String getMessage();
}
