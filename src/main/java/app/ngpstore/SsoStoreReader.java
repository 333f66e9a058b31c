/*
 * Supplies BaseStoreReader with the SSO store's name and a parser. deserialize turns a JSON string
 * into an NgpSsoStoreBlob with the given store's Gson, under the name SsoStoreWriter uses. It also
 * holds a static XOR helper whose key table is built on first use.
 */
package app.ngpstore;

import com.netflix.nfgsdk.internal.storage.BaseStoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.store.BaseStore;

public final class SsoStoreReader extends BaseStoreReader {
    public static char[] xorKeyTable;

    public SsoStoreReader(BaseStore baseStore, NgpStoreApi.ReadCallback callback) {
        super(baseStore, callback);
    }

    public static String xorDecode(String obfuscated) {
        char[] input;
        // Built lazily with 32767 entries, each the running state modulo 63, so from 0 to 62. The
        // recurrence is deterministic, so a second thread that rebuilds the table gets identical
        // contents.
        if(xorKeyTable == null) {
            xorKeyTable = new char[0x7FFF];
            int state = 3;
            for(int i = 0; i < 0x7FFF; ++i) {
                state = ((state ^ i) + state + 86) % 63;
                xorKeyTable[i] = (char)state;
            }
        }
        // XORs char i with table entry i, so applying it twice returns the input. A null argument
        // throws, and input longer than 32767 chars runs past the table and throws.
        input = new char[obfuscated.length()];
        char[] src = obfuscated.toCharArray();
        for(int i = 0; i < obfuscated.length(); ++i) {
            input[i] += (char)(src[i] ^ xorKeyTable[i]);
        }
        return new String(input);
    }

    @Override
    public final String getStoreName() {
        return "ngpssostore";
    }

    @Override
    public final Object deserialize(final String json) {
        return store.getGson().fromJson(json, NgpStoreApi.NgpSsoStoreBlob.class);
    }
}
