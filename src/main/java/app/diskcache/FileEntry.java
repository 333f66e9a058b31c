/*
 * Holds an immutable snapshot of one cached file, taking its name, size and modification time from
 * the File when built and pairing them with the cache key, which DiskCache uses to locate the
 * file's sub-directory.
 */
package app.diskcache;

import java.io.File;

public final class FileEntry implements CacheItem {
    static String strPrefix;
    static String strLastModified;
    static String strSuffix;
    static String strKey;
    static String strLength;
    public final String key;
    public final String name;
    public final long length;
    public final long lastModified;

    static {
        initStrings(false);
    }

    /**
     * Reads length and lastModified once, so later changes to the file are not reflected.
     */
    public FileEntry(File file, String str) {
        this.name = file.getName();
        this.lastModified = file.lastModified();
        this.length = file.length();
        this.key = str;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        strPrefix = VersionedInputStream.decode("");
        strLastModified = VersionedInputStream.decode("");
        strSuffix = VersionedInputStream.decode("");
        strKey = VersionedInputStream.decode("");
        strLength = VersionedInputStream.decode("");
    }

    @Override
    public final String toString() {
        return strPrefix + this.name + strLastModified + this.lastModified + strLength + this.length + strKey + this.key + strSuffix;
    }
}
