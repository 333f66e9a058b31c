package app.diskcache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a disk cache entry: the entry's data after an optional header. Also where the disk cache's
 * hidden strings are read; nothing is decoded, the argument is returned unchanged.
 */
public final class VersionedInputStream extends FilterInputStream {
    private final byte[] header;

    /** Opens the stream past the header, or at its start when the entry has none (null). */
    public VersionedInputStream(InputStream in, byte[] header) throws IOException {
        super(in);
        this.header = header;
        if (header != null) {
            in.skip(header.length);
        }
    }

    /** The number of bytes in front of the entry's data. */
    public static int headerLength(VersionedInputStream stream) {
        return stream.header == null ? 0 : stream.header.length;
    }

    public static String decode(String value) {
        return value;
    }
}
