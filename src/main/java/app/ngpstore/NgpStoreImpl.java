/*
 * Implements each read and write of the store API by creating a new reader or writer object, one
 * class per store, bound to this store so it can use its Gson. Reads deliver their result through
 * the caller's callback; writes take the blob when the writer is built and give nothing back.
 * These methods keep no state between calls; the platform context and agent registry are handed to
 * BaseStore.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import account.sync.AgentRegistry2;
import app.store.BaseStore;

public final class NgpStoreImpl extends BaseStore {
    public NgpStoreImpl(PlatformClientContext platformClientContext, AgentRegistry2 agentRegistry) {
        super(platformClientContext, agentRegistry);
    }

    @Override
    public final void readDeviceIdMutex(NgpStoreApi.ReadCallback callback) {
        // Each read builds a new single-use object, so concurrent reads share no reader instance.
        new DeviceIdMutexStore(this, callback).read();
    }

    @Override
    public final void readDeviceIdStore(NgpStoreApi.ReadCallback callback) {
        new DeviceIdStoreReader(this, callback).read();
    }

    @Override
    public final void readFeatureFlagsStore(NgpStoreApi.ReadCallback callback) {
        new FeatureFlagsReader(this, callback).read();
    }

    @Override
    public final void readLogoutStore(NgpStoreApi.ReadCallback callback) {
        new LogoutStoreReader(this, callback).read();
    }

    @Override
    public final void readSsoStore(NgpStoreApi.ReadCallback callback) {
        new SsoStoreReader(this, callback).read();
    }

    @Override
    public final void writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        // The blob is fixed when the writer is constructed. This method returns nothing and takes
        // no callback, so the caller cannot see the outcome of the write here.
        new DeviceIdStoreWriter(this, ngpDeviceIdStoreBlob).write();
    }

    @Override
    public final void writeFeatureFlagsStore(NgpStoreApi.FeatureFlagsBlob featureFlagsBlob) {
        new FeatureFlagsWriter(this, featureFlagsBlob).write();
    }

    @Override
    public final void writeLogoutStore(NgpStoreApi.LogoutStoreBlob logoutStoreBlob) {
        new LogoutStoreWriter(this, logoutStoreBlob).write();
    }

    @Override
    public final void writeSsoStore(NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob) {
        new SsoStoreWriter(this, ngpSsoStoreBlob).write();
    }
}
