package storage;

/** The device's fixed request settings that the request headers are built with. */
public final class Constants {
    public static final Constants DEFAULTS = new Constants();
    public static final Constants INSTANCE = DEFAULTS;

    private Constants() {
    }
}
