package app.diskcache;

/** Where the disk cache's hidden strings are read; nothing is decoded, the argument is returned unchanged. */
public final class VersionedInputStream {
    private VersionedInputStream() {
    }

    public static String decode(String value) {
        return value;
    }
}
