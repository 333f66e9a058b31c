/*
 * Supplies BaseStoreWriter with the logout store's name, the same one LogoutStoreReader uses.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;
import app.store.BaseStoreWriter;

public final class LogoutStoreWriter extends BaseStoreWriter {
    public LogoutStoreWriter(BaseStore baseStore, NgpStoreApi.LogoutStoreBlob logoutStoreBlob) {
        super(baseStore, logoutStoreBlob);
    }

    @Override
    public final String getStoreName() {
        return "logoutstore";
    }

    @Override
    public final String serialize(Object obj) {
        // The cast makes any argument other than a LogoutStoreBlob throw ClassCastException before
        // it is serialized.
        return store.getGson().toJson((NgpStoreApi.LogoutStoreBlob) obj);
    }
}
