package com.netflix.mediaclient.service.msl;

import encoding.CryptoContext;

/** A profile's message-security credentials: its user id and the crypto context its requests are sent with. */
public interface MSLUserCredentialRegistry {
    String getUserId();

    CryptoContext getCryptoContext();
}
