package app.store;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/** Writes one blob to its named store, stamped with the time and the writing package. */
public abstract class BaseStoreWriter {
    public final BaseStore store;
    public final Object blob;

    public BaseStoreWriter(BaseStore store, Object blob) {
        this.store = store;
        this.blob = blob;
    }

    public abstract String getStoreName();

    public abstract String serialize(Object obj);

    public void write() {
        if (blob instanceof NgpStoreApi.NgpStoreBlob) {
            NgpStoreApi.NgpStoreBlob stamped = (NgpStoreApi.NgpStoreBlob) blob;
            if (stamped.creationTimeInMs == 0L) {
                stamped.creationTimeInMs = System.currentTimeMillis();
            }
            if (stamped.writer == null) {
                stamped.writer = store.getPackageName();
            }
        }
        store.writeRaw(getStoreName(), blob == null ? null : serialize(blob));
    }
}
