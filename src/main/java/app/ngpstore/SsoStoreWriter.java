/*
 * Supplies BaseStoreWriter with the SSO store's name, matching SsoStoreReader, and JSON
 * serialization through the given store's Gson.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;
import app.store.BaseStoreWriter;

public final class SsoStoreWriter extends BaseStoreWriter {
    public SsoStoreWriter(BaseStore baseStore, NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob) {
        super(baseStore, ngpSsoStoreBlob);
    }

    @Override
    public final String getStoreName() {
        return "ngpssostore";
    }

    @Override
    public final String serialize(Object obj) {
        // The cast makes any argument other than an NgpSsoStoreBlob throw ClassCastException.
        return store.getGson().toJson((NgpStoreApi.NgpSsoStoreBlob) obj);
    }
}
