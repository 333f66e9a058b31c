package com.netflix.nfgsdk.internal.storage;

import app.store.BaseStore;

/** Reads one named store and hands its blob to the callback; a missing or invalid blob is handed on as null. */
public abstract class BaseStoreReader {
    public final BaseStore store;
    public final NgpStoreApi.ReadCallback callback;

    public BaseStoreReader(BaseStore store, NgpStoreApi.ReadCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    public abstract String getStoreName();

    public abstract Object deserialize(String str);

    @SuppressWarnings("unchecked")
    public void read() {
        String raw = store.readRaw(getStoreName());
        Object blob = raw == null ? null : deserialize(raw);
        if (blob != null && !callback.isResponseValid(blob)) {
            blob = null;
        }
        callback.onNgpStoreReadDone(blob);
    }
}
