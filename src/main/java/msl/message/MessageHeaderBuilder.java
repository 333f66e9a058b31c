package msl.message;

import app.identity.TokenStoreWriter;
import app.session.AbstractSession;

import encoding.CryptoContext;

/** Collects what a message is made of and how it goes out; build() gives the StreamPayload. */
public final class MessageHeaderBuilder {
    CryptoContext cryptoContext;
    AbstractSession session;
    byte[] header;
    String payload;
    Boolean wrappedPayload;
    PayloadEncoder encoder;
    boolean reliable;
    boolean handshake;
    boolean encryption;
    boolean integrity;
    TokenStoreWriter tokenStore;
    boolean retry;
    int timeout;

    public MessageHeaderBuilder withCryptoContext(CryptoContext cryptoContext) {
        this.cryptoContext = cryptoContext;
        return this;
    }

    public MessageHeaderBuilder withSession(AbstractSession session) {
        this.session = session;
        return this;
    }

    public MessageHeaderBuilder withHeader(byte[] header) {
        this.header = header;
        return this;
    }

    public MessageHeaderBuilder withPayload(String payload) {
        this.payload = payload;
        return this;
    }

    public MessageHeaderBuilder withWrappedPayload(Boolean wrappedPayload) {
        this.wrappedPayload = wrappedPayload;
        return this;
    }

    public MessageHeaderBuilder withEncoder(PayloadEncoder encoder) {
        this.encoder = encoder;
        return this;
    }

    public MessageHeaderBuilder withReliable(boolean reliable) {
        this.reliable = reliable;
        return this;
    }

    public MessageHeaderBuilder withHandshake(boolean handshake) {
        this.handshake = handshake;
        return this;
    }

    public MessageHeaderBuilder withEncryption(boolean encryption) {
        this.encryption = encryption;
        return this;
    }

    public MessageHeaderBuilder withIntegrity(boolean integrity) {
        this.integrity = integrity;
        return this;
    }

    public MessageHeaderBuilder withTokenStore(TokenStoreWriter tokenStore) {
        this.tokenStore = tokenStore;
        return this;
    }

    public MessageHeaderBuilder withRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public MessageHeaderBuilder withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public StreamPayload build() {
        return new StreamPayload(this);
    }
}
