package auth;

import android.os.Environment;

/** The device's storage as the message-layer state report gives it. */
public final class StorageInfo {
    private StorageInfo() {
    }

    /** The bytes still free for this app on the data partition. */
    public static long availableBytes() {
        return Environment.getDataDirectory().getUsableSpace();
    }
}
