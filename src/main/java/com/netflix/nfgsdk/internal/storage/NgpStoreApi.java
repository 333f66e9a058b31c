package com.netflix.nfgsdk.internal.storage;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;

import account.sync.AgentRegistry2;
import app.ngpstore.NgpStoreImpl;

/** The store that games on one device share: device id, sign-in token, logout time and feature flags. */
public interface NgpStoreApi {
    /** The device's shared store, kept by the given agents' client. */
    static NgpStoreApi createNgpStoreApi(PlatformClientContext clientContext, AgentRegistry2 agentRegistry) {
        return new NgpStoreImpl(clientContext, agentRegistry);
    }

    /** Told the result of a read; a read whose result is not valid is treated as missing. */
    interface ReadCallback<T> {
        boolean isResponseValid(T blob);

        void onNgpStoreReadDone(T blob);
    }

    /** What every stored blob records: when it was written, and by which package. */
    class NgpStoreBlob {
        public long creationTimeInMs;
        public String writer;
    }

    class NgpDeviceIdStoreBlob extends NgpStoreBlob {
        public String deviceIdToken;
    }

    class NgpSsoStoreBlob extends NgpStoreBlob {
        public String ssoToken;
    }

    class LogoutStoreBlob extends NgpStoreBlob {
        public long sharedSignOutTime;
    }

    class ProfileFeatureFlags {
        public String profileGuid;
        public boolean autoHandleToolTipShown;
    }

    class FeatureFlagsBlob extends NgpStoreBlob {
        public List<ProfileFeatureFlags> flags;
    }

    void readDeviceIdMutex(ReadCallback callback);

    void readDeviceIdStore(ReadCallback callback);

    void readFeatureFlagsStore(ReadCallback callback);

    void readLogoutStore(ReadCallback callback);

    void readSsoStore(ReadCallback callback);

    void writeDeviceIdStore(NgpDeviceIdStoreBlob blob);

    void writeFeatureFlagsStore(FeatureFlagsBlob blob);

    void writeLogoutStore(LogoutStoreBlob blob);

    void writeSsoStore(NgpSsoStoreBlob blob);
}
