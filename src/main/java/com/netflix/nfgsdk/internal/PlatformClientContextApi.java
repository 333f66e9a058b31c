/*
 * Adds the SDK key to the key information inherited from CryptoKeyset.
 */
package com.netflix.nfgsdk.internal;

import app.crypto.keys.CryptoKeyset;

public interface PlatformClientContextApi extends CryptoKeyset {
    String getSdkKey();
}
