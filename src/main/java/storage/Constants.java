package storage;

/** Fixed values of the device identity. */
public final class Constants {
    /** Start of every ESN that IdentityBase builds. */
    public static final String esnPrefix = "";

    private Constants() {
    }
}
