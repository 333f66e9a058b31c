package storage;

/** The device's fixed values: the request settings that the request headers are built with, and the ESN's start. */
public final class Constants {
    public static final Constants DEFAULTS = new Constants();
    public static final Constants INSTANCE = DEFAULTS;

    /** Start of every ESN that IdentityBase builds. */
    public static final String esnPrefix = "";

    private Constants() {
    }
}
