package msl.message;

import app.identity.TokenStoreWriter;
import app.session.AbstractSession;

import encoding.CryptoContext;

/** One message to send (MessageHeaderBuilder makes it): its header and payload, whose credentials it
 * carries, and how it is sent. */
public final class StreamPayload {
    public final CryptoContext cryptoContext;
    public final AbstractSession session;
    public final byte[] header;
    public final String payload;
    public final Boolean wrappedPayload;
    public final PayloadEncoder encoder;
    public final boolean reliable;
    public final boolean handshake;
    public final boolean encryption;
    public final boolean integrity;
    public final TokenStoreWriter tokenStore;
    public final boolean retry;
    public final int timeout;

    StreamPayload(MessageHeaderBuilder b) {
        this.cryptoContext = b.cryptoContext;
        this.session = b.session;
        this.header = b.header;
        this.payload = b.payload;
        this.wrappedPayload = b.wrappedPayload;
        this.encoder = b.encoder;
        this.reliable = b.reliable;
        this.handshake = b.handshake;
        this.encryption = b.encryption;
        this.integrity = b.integrity;
        this.tokenStore = b.tokenStore;
        this.retry = b.retry;
        this.timeout = b.timeout;
    }
}
