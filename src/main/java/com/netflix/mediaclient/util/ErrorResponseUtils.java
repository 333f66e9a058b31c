package com.netflix.mediaclient.util;

import app.error.ErrorCode;

/** Reads the error codes of message-layer error responses. */
public final class ErrorResponseUtils {
    private ErrorResponseUtils() {
    }

    public static boolean hasErrorCode(ErrorCode error, int code) {
        return error != null && error.internalCode == code;
    }
}
