package app.deviceid;

/** The server environment the SDK talks to; a stored preference code picks it, DEFAULT otherwise. */
public enum Environment2 {
    DEFAULT(0),
    TEST(1),
    LOCAL(2),
    STAGING(3);

    public final int code;

    Environment2(int code) {
        this.code = code;
    }
}
