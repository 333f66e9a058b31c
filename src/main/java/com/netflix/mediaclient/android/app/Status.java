package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The outcome of an SDK operation: a status code, and whether a retry may help. */
public interface Status {
    StatusCode getStatusCode();

    default StatusCode statusCode() {
        return getStatusCode();
    }

    default StatusCode a() {
        return getStatusCode();
    }

    default boolean isSucceeded() {
        StatusCode code = getStatusCode();
        return code != null && code.isSucceeded();
    }

    default boolean d() {
        return isSucceeded();
    }

    default boolean isSuccess() {
        return isSucceeded();
    }

    default boolean isError() {
        return !isSucceeded();
    }

    default boolean isRetryable() {
        return false;
    }

    default String getMessage() {
        return null;
    }
}
