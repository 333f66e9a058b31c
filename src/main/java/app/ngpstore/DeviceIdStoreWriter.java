/*
 * Supplies BaseStoreWriter with the device-id store's name and its serializer, using the same name
 * as DeviceIdStoreReader.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;
import app.store.BaseStoreWriter;

public final class DeviceIdStoreWriter extends BaseStoreWriter {
    public DeviceIdStoreWriter(BaseStore baseStore, NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        super(baseStore, ngpDeviceIdStoreBlob);
    }

    @Override
    public final String getStoreName() {
        return "ngpdeviceidstore";
    }

    @Override
    public final String serialize(Object obj) {
        // The cast means any argument that is not an NgpDeviceIdStoreBlob throws
        // ClassCastException before Gson runs.
        return store.getGson().toJson((NgpStoreApi.NgpDeviceIdStoreBlob) obj);
    }
}
