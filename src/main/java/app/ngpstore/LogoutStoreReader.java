/*
 * Supplies BaseStoreReader with the logout store's name and a parser. deserialize turns a JSON
 * string into a LogoutStoreBlob with the given store's Gson, under the name LogoutStoreWriter
 * uses.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.BaseStoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;

public final class LogoutStoreReader extends BaseStoreReader {
    public LogoutStoreReader(BaseStore baseStore, NgpStoreApi.ReadCallback callback) {
        super(baseStore, callback);
    }

    @Override
    public final String getStoreName() {
        return "logoutstore";
    }

    @Override
    public final Object deserialize(String str) {
        return store.getGson().fromJson(str, NgpStoreApi.LogoutStoreBlob.class);
    }
}
