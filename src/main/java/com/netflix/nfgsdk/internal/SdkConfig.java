package com.netflix.nfgsdk.internal;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** The game's SDK config, as read from the sealed token that the game ships in its assets. */
public final class SdkConfig implements PlatformClientContextApi {
    private final String keyId;
    private final int keyVersion;
    private final String algorithm;
    private final String token;

    public SdkConfig(String keyId, int keyVersion, String algorithm, String token) {
        this.keyId = keyId;
        this.keyVersion = keyVersion;
        this.algorithm = algorithm;
        this.token = token;
    }

    @Override
    public String getKeyId() {
        return keyId;
    }

    @Override
    public int getKeyVersion() {
        return keyVersion;
    }

    @Override
    public SecretKey getSecretKey() {
        return new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), algorithm);
    }

    @Override
    public String getSdkKey() {
        return token;
    }
}
