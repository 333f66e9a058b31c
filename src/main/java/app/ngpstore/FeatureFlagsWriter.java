/*
 * Supplies BaseStoreWriter with the feature-flag store's name, the same one FeatureFlagsReader
 * uses.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;
import app.store.BaseStoreWriter;

public final class FeatureFlagsWriter extends BaseStoreWriter {
    public FeatureFlagsWriter(BaseStore baseStore, NgpStoreApi.FeatureFlagsBlob featureFlagsBlob) {
        super(baseStore, featureFlagsBlob);
    }

    @Override
    public final String getStoreName() {
        return "featureflagstore";
    }

    @Override
    public final String serialize(Object obj) {
        // The cast makes any argument other than a FeatureFlagsBlob throw ClassCastException
        // before it is written as JSON.
        return store.getGson().toJson((NgpStoreApi.FeatureFlagsBlob) obj);
    }
}
