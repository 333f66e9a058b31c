/*
 * Supplies BaseStoreReader with the device-id store's name and a parser. deserialize turns a JSON
 * string into an NgpDeviceIdStoreBlob using the Gson of the given BaseStore. DeviceIdStoreWriter
 * uses the same store name.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.BaseStoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;

public final class DeviceIdStoreReader extends BaseStoreReader {
    public DeviceIdStoreReader(BaseStore baseStore, NgpStoreApi.ReadCallback callback) {
        super(baseStore, callback);
    }

    @Override
    public final String getStoreName() {
        return "ngpdeviceidstore";
    }

    @Override
    public final Object deserialize(String str) {
        return store.getGson().fromJson(str, NgpStoreApi.NgpDeviceIdStoreBlob.class);
    }
}
