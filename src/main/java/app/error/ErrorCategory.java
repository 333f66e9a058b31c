package app.error;

/** The group that an error code belongs to; the re-authentication groups make a request log the user out. */
public enum ErrorCategory {
    COMMON, MIXED, SERIES_1000, SERIES_2000, SERIES_4000, SERIES_5000, SPARSE, USER_REAUTH, USERDATA_REAUTH;

    public int code() {
        return ordinal();
    }
}
