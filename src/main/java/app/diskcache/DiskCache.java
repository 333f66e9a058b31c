/*
 * Keeps byte payloads as files under a root directory, grouped into sub-directories derived from
 * each entry's key, and tracks them in an in-memory map keyed by file name along with a running
 * byte total. scanDirectory rebuilds the map and total from files already on disk. writeEntry
 * stores a payload, first evicting entries in the order OldestFirstComparator gives when the total
 * would pass the cap or the reported free space is too small. get reads a payload back through
 * VersionedInputStream and hands it to a ReadCallback, and remove deletes one entry. writeEntry,
 * remove and get are synchronized on the instance; scanDirectory and getFile are not.
 */
package app.diskcache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import errors.ErrorOptionsKt;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.InsertPlayerContinuation;
import com.netflix.mediaclient.util.MainThreadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class DiskCache {
    static String msgDirScan;
    static String msgDirScanCount;
    static String msgDirScanSuffix;
    static String msgScanFile;
    static String msgScanParent;
    static String msgScanKey;
    static String msgScanDate;
    static String msgScanLength;
    static String datePattern;
    static String tag;
    static String msgReadExpected;
    static String msgReadActual;
    static String msgReadSuffix;
    static String msgMkdirFailed;
    static String msgNotDirectory;
    static String msgWriteStart;
    static String msgMainThread;
    static String msgOverLimit;
    static String msgFreeSpaceCheck;
    static String msgNoEviction;
    static String msgEvictStart;
    static String msgEvictDeleteFailed;
    static String msgEvictCount;
    static String msgEvictElapsed;
    static String msgEvictFreed;
    static String msgEvictFreeSpace;
    static String msgLowSpace;
    static String msgWriteFailed;
    static String msgDeleteFailedAfterWrite;
    static String msgRemoveStart;
    static String msgKeySeparator;
    static String msgRemoveFound;
    static String msgRemoveResult;
    static String msgRemoveMissing;
    static String msgGetStart;
    static String msgGetMiss;
    static String msgGetHit;
    static String msgReadFailed;
    /**
     * Map from on-disk file name to its FileEntry; get and remove take the file name, not the key.
     */
    public final HashMap<String, CacheItem> entries;
    /**
     * Sum of the lengths of tracked files. It grows in scanDirectory and writeEntry and shrinks
     * only after successful deletes; remove and eviction skip the subtraction when the total is
     * smaller than the file length.
     */
    public long totalSize;
    public final int maxSize;
    public final File cacheDir;
    /**
     * Largest payload length writeEntry has seen; it is only raised, never lowered, in this class.
     */
    public int maxEntrySize;

    static {
        // Fills the log-text and date-pattern fields before any instance can log.
        initStrings(false);
    }

    /**
     * Starts with an empty map and a zero total; files already on disk are counted only once
     * scanDirectory is called.
     */
    public DiskCache(File file) {
        this.entries = new HashMap<>();
        this.totalSize = 0L;
        this.cacheDir = file;
        // Cap of 5242880 bytes (5 × 1024 × 1024) that writeEntry compares totalSize plus the new
        // payload against.
        this.maxSize = 5242880;
    }

    /**
     * With true, runs the false path first and then assigns the same fields again; either way,
     * every static text field is set from VersionedInputStream.decode.
     */
    public static void initStrings(boolean z2) {
        if (z2) {
            initStrings(false);
        }
        msgWriteStart = VersionedInputStream.decode("");
        msgDeleteFailedAfterWrite = VersionedInputStream.decode("");
        msgScanDate = VersionedInputStream.decode("");
        msgDirScanSuffix = VersionedInputStream.decode("");
        tag = VersionedInputStream.decode("");
        msgReadActual = VersionedInputStream.decode("");
        msgScanFile = VersionedInputStream.decode("");
        msgEvictFreeSpace = VersionedInputStream.decode("");
        msgRemoveMissing = VersionedInputStream.decode("");
        msgScanParent = VersionedInputStream.decode("");
        msgEvictCount = VersionedInputStream.decode("");
        msgEvictStart = VersionedInputStream.decode("");
        msgEvictElapsed = VersionedInputStream.decode("");
        msgDirScanCount = VersionedInputStream.decode("");
        msgReadSuffix = VersionedInputStream.decode("");
        msgRemoveFound = VersionedInputStream.decode("");
        msgNoEviction = VersionedInputStream.decode("");
        msgWriteFailed = VersionedInputStream.decode("");
        msgMainThread = VersionedInputStream.decode("");
        msgGetMiss = VersionedInputStream.decode("");
        msgFreeSpaceCheck = VersionedInputStream.decode("");
        msgReadFailed = VersionedInputStream.decode("");
        msgMkdirFailed = VersionedInputStream.decode("");
        msgGetHit = VersionedInputStream.decode("");
        msgOverLimit = VersionedInputStream.decode("");
        msgEvictFreed = VersionedInputStream.decode("");
        msgRemoveStart = VersionedInputStream.decode("");
        msgScanKey = VersionedInputStream.decode("");
        msgDirScan = VersionedInputStream.decode("");
        datePattern = VersionedInputStream.decode("");
        msgLowSpace = VersionedInputStream.decode("");
        msgNotDirectory = VersionedInputStream.decode("");
        msgKeySeparator = VersionedInputStream.decode("");
        msgReadExpected = VersionedInputStream.decode("");
        msgRemoveResult = VersionedInputStream.decode("");
        msgScanLength = VersionedInputStream.decode("");
        msgGetStart = VersionedInputStream.decode("");
        msgEvictDeleteFailed = VersionedInputStream.decode("");
    }

    /**
     * Loops because a single read may return fewer bytes than asked. It stops at end of stream and
     * throws unless exactly i2 bytes arrived; for example, with i2 = 10 and a stream ending after
     * 6 bytes, it throws with both counts in the message.
     */
    public static byte[] readFully(InputStream inputStream, int i2) throws IOException {
        byte[] bArr = new byte[i2];
        int i4 = 0;
        while (i4 < i2) {
            int read = inputStream.read(bArr, i4, i2 - i4);
            if (read == -1) {
                break;
            }
            i4 += read;
        }
        if (i4 == i2) {
            return bArr;
        }
        throw new IOException(msgReadExpected + i2 + msgReadActual + i4 + msgReadSuffix);
    }

    /**
     * Recursively registers every regular file under file into entries and adds its length to
     * totalSize, returning how many files were found in this subtree. It returns 0 when listFiles
     * gives null, such as when file is not a readable directory.
     */
    public final int scanDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return 0;
        }
        int i2 = 0;
        for (File file2 : listFiles) {
            if (file2 != null && file2.exists()) {
                if (file2.isDirectory()) {
                    int a2 = scanDirectory(file2);
                    if (Log.debugEnabled) {
                        Log.debug(tag, msgDirScan + file2.getName() + msgDirScanCount + a2 + msgDirScanSuffix);
                    }
                    i2 += a2;
                } else {
                    File file3 = this.cacheDir;
                    File parentFile = file2.getParentFile();
                    // Files whose parent is missing, or has the same name as cacheDir, keep a null
                    // key.
                    String str = null;
                    // Sub-directory names are the hex-encoded key of the entries they hold
                    if (parentFile != null && !file3.getName().equals(parentFile.getName()) && !StringUtils.isEmpty(parentFile.getName())) {
                        String name = parentFile.getName();
                        // Each pair of characters is parsed as one base-16 byte; for example, a
                        // directory named 6162 gives bytes 0x61 and 0x62, turned into a String
                        // with the platform default charset. An odd trailing character is dropped
                        // because length / 2 rounds down, and a non-hex name makes Integer.valueOf
                        // throw NumberFormatException, which is not caught here.
                        byte[] bArr = new byte[name.length() / 2];
                        for (int i3 = 0; i3 < bArr.length; i3++) {
                            bArr[i3] = (byte) (Integer.valueOf(name.substring(i3 * 2, (i3 * 2) + 2), 16).intValue() & 255);
                        }
                        str = new String(bArr);
                    }
                    if (Log.debugEnabled) {
                        Log.debug(tag, msgScanFile + file2.getName() + msgScanParent + file2.getParent() + msgScanKey + str + msgScanDate + new SimpleDateFormat(datePattern).format(new Date(file2.lastModified())) + msgScanLength + file2.length());
                    }
                    FileEntry fileEntry = new FileEntry(file2, str);
                    // Keyed by bare file name, so two files with the same name in different
                    // sub-directories leave only the later one in the map, while both lengths are
                    // added to totalSize.
                    this.entries.put(file2.getName(), fileEntry);
                    this.totalSize += fileEntry.length;
                    i2++;
                }
            }
        }
        return i2;
    }

    /**
     * Resolves where the file named str2 for key str lives: directly in cacheDir when the key is
     * empty, otherwise in a sub-directory named by ErrorOptionsKt.toHexString of the key bytes,
     * which scanDirectory parses back in pairs of hex digits. It creates that directory on demand.
     */
    public final File getFile(String str, String str2) {
        String dirName;
        if (StringUtils.isEmpty(str)) {
            dirName = null;
        } else {
            dirName = ErrorOptionsKt.toHexString(str.getBytes());
        }
        if (dirName == null) {
            return new File(this.cacheDir, str2);
        }
        File dir = new File(this.cacheDir, dirName);
        if (!dir.exists()) {
            try {
                dir.mkdir();
                return new File(dir, str2);
            } catch (Throwable th) {
                Log.error(tag, msgMkdirFailed, th);
                return new File(this.cacheDir, str2);
            }
        }
        if (dir.isDirectory()) {
            return new File(dir, str2);
        }
        // Something that is not a directory already holds the sub-directory name, so the entry
        // falls back to the root directory.
        Object[] objArr = {dir};
        Log.error(tag, msgNotDirectory, objArr);
        return new File(this.cacheDir, str2);
    }

    /**
     * Stores bArr for key str2 and returns the new file name, or null when the write fails.
     * Evicting before writing keeps totalSize near maxSize; the map and total are updated only
     * after the file is fully written.
     */
    public final synchronized String writeEntry(String str, byte[] bArr, String str2) {
        String str3 = str2;
        if (Log.debugEnabled) {
            String str4 = tag;
            String str5 = msgWriteStart;
            Object[] objArr = new Object[3];
            objArr[0] = Thread.currentThread().getName();
            objArr[1] = str;
            Handler handler = MainThreadUtils.mainHandler;
            objArr[2] = Boolean.valueOf(!(Looper.myLooper() == Looper.getMainLooper()));
            Log.debug(str4, str5, objArr);
        }
        Handler handler = MainThreadUtils.mainHandler;
        // Refuses to run on the main looper thread, since this method does disk I/O and may delete
        // many files.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(msgMainThread);
        }
        int length = bArr.length;
        if (length > this.maxEntrySize) {
            this.maxEntrySize = length;
        }
        // For example, with totalSize 5,000,000 and a 400,000-byte payload, 5,400,000 exceeds
        // 5,242,880, so eviction runs without the free-space check.
        boolean z4 = this.totalSize + ((long) length) > ((long) this.maxSize);
        Log.debug(tag, msgOverLimit, new Object[]{Boolean.valueOf(z4)});
        if (!z4) {
            long a2 = InsertPlayerContinuation.getAvailableBytes(this.cacheDir);
            Object[] objArr2 = {Long.valueOf(this.totalSize), Long.valueOf(a2), Boolean.valueOf(length > a2)};
            Log.debug(tag, msgFreeSpaceCheck, objArr2);
            // Even when the cap is not reached, eviction still runs if getAvailableBytes for
            // cacheDir reports less room than the payload needs.
            if (length > a2) {
                z4 = true;
            } else {
                Log.debug(tag, msgNoEviction);
            }
        }
        if (z4) {
            // Evict entries in comparator order until the new entry fits
            Log.debug(tag, msgEvictStart);
            long j2 = this.totalSize;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Sorts a copy of the values, so removing from entries inside the loop does not
            // disturb iteration.
            ArrayList<CacheItem> arrayList = new ArrayList<>(this.entries.values());
            Collections.sort(arrayList, new OldestFirstComparator(this));
            int i28 = 0;
            for (CacheItem cacheItem : arrayList) {
                FileEntry fileEntry2 = (FileEntry) cacheItem;
                File file = getFile(fileEntry2.key, fileEntry2.name);
                long length2 = file.length();
                // The entry leaves the map even when delete fails, but totalSize shrinks only when
                // the delete succeeds.
                if (file.delete()) {
                    if (this.totalSize >= length2) {
                        this.totalSize -= length2;
                    }
                } else {
                    Log.warn(tag, msgEvictDeleteFailed + file.getName());
                }
                this.entries.remove(fileEntry2.name);
                i28++;
                // Stops as soon as the new payload fits strictly under the cap; if it never does,
                // every entry is evicted.
                if (this.totalSize + length < this.maxSize) {
                    break;
                }
            }
            if (Log.debugEnabled) {
                long a3 = InsertPlayerContinuation.getAvailableBytes(this.cacheDir);
                Log.debug(tag, msgEvictCount + i28 + msgEvictElapsed + (SystemClock.elapsedRealtime() - elapsedRealtime) + msgEvictFreed + (this.totalSize - j2) + msgEvictFreeSpace + a3);
            }
        }
        // This check is only logged; the write below is still attempted.
        long a4 = InsertPlayerContinuation.getAvailableBytes(this.cacheDir);
        if (a4 < bArr.length) {
            Object[] objArr3 = {Long.valueOf(a4), Integer.valueOf(bArr.length)};
            Log.info(tag, msgLowSpace, objArr3);
        }
        String str6;
        if (!StringUtils.isEmpty(null)) {
            str6 = null;
        } else {
            // In this branch, the file name joins the hashCodes of the two halves of str; for a
            // 5-character str, length4 is 2, so the halves are characters 0–1 and 2–4.
            int length4 = str.length() / 2;
            str6 = new StringBuilder().append(str.substring(0, length4).hashCode()).append(str.substring(length4).hashCode()).toString();
        }
        // Places the file in the sub-directory for str2, which FileEntry records as its key so
        // getFile can find the file again.
        File file = getFile(str3, str6);
        try {
            boolean z5 = !StringUtils.isEmpty(null);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, z5));
            bufferedOutputStream.write(bArr);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            FileEntry fileEntry = new FileEntry(file, str3);
            // When an entry of the same name is replaced, its old length is subtracted first so
            // the file is not counted twice.
            CacheItem replaced = this.entries.put(file.getName(), fileEntry);
            if (replaced != null) {
                this.totalSize -= ((FileEntry) replaced).length;
            }
            this.totalSize += fileEntry.length;
            // The returned file name is the handle that get and remove expect.
            return fileEntry.name;
        } catch (IOException e2) {
            Log.error(tag, msgWriteFailed, new Object[]{e2});
            // Removes any partly written file; the map and totalSize are untouched because they
            // change only after a successful close.
            if (!file.delete()) {
                Log.warn(tag, msgDeleteFailedAfterWrite + file.getAbsolutePath());
            }
            return null;
        }
    }

    /**
     * Forgets the entry named str and deletes its file from its key's sub-directory; an unknown
     * name only logs.
     */
    public final synchronized void remove(String str) {
        if (Log.debugEnabled) {
            Log.debug(tag, msgRemoveStart + str + msgKeySeparator + str);
        }
        CacheItem removed = this.entries.remove(str);
        if (removed != null) {
            if (Log.debugEnabled) {
                Log.debug(tag, msgRemoveFound + str);
            }
            FileEntry fileEntry = (FileEntry) removed;
            File file = getFile(fileEntry.key, str);
            boolean delete = file.delete();
            // A failed delete leaves totalSize unchanged even though the map entry is already
            // gone.
            if (delete && this.totalSize >= fileEntry.length) {
                this.totalSize -= fileEntry.length;
            }
            if (Log.debugEnabled) {
                Log.debug(tag, msgRemoveResult, new Object[]{file.getName(), Boolean.valueOf(delete), str, Long.valueOf(this.totalSize)});
            }
        } else if (Log.debugEnabled) {
            Log.verbose(tag, msgRemoveMissing + str);
        }
    }

    /**
     * Calls readCallback.onRead with the entry's key, bytes and modification time on a hit, or
     * with nulls and 0 on a miss or read failure. The callback runs while this instance's lock is
     * held.
     */
    public final synchronized void get(String str, ReadCallback readCallback) {
        String str2 = msgReadFailed;
        CacheItem cacheItem = this.entries.get(str);
        if (Log.debugEnabled) {
            Log.debug(tag, msgGetStart + str + msgKeySeparator + str);
        }
        if (cacheItem == null) {
            Log.debug(tag, msgGetMiss);
            readCallback.onRead(str, null, null, 0L);
            return;
        }
        Log.debug(tag, msgGetHit);
        File file2 = getFile(((FileEntry) cacheItem).key, str);
        VersionedInputStream versionedInputStream = null;
        try {
            versionedInputStream = new VersionedInputStream(new FileInputStream(file2), null);
            // The payload length is the file size minus what VersionedInputStream.headerLength
            // reports for the opened stream; the int cast truncates sizes beyond
            // Integer.MAX_VALUE.
            int length = (int) (file2.length() - VersionedInputStream.headerLength(versionedInputStream));
            byte[] a2 = readFully(versionedInputStream, length);
            readCallback.onRead(str, ((FileEntry) cacheItem).key, a2, file2.lastModified());
            return;
        } catch (IOException e3) {
            // Unreadable entry: drop it and report a miss
            Log.error(tag, str2 + file2.getAbsolutePath(), new Object[]{e3});
            // The call to remove re-enters this instance's lock on the same thread, which Java
            // monitors allow.
            remove(str);
        } finally {
            // Runs on the success path too; close errors are ignored.
            if (versionedInputStream != null) {
                try {
                    versionedInputStream.close();
                } catch (IOException e4) {
                }
            }
        }
        readCallback.onRead(str, null, null, 0L);
    }
}
