package app.transport;

import app.identity.HttpConnection;
import app.identity.ResponseData;
import app.identity.TokenListener;
import app.session.CacheSource;

import crypto.EntityAuthenticationData;

import encoding.TrackRef;

import message.MessageContext;

import msl.message.PayloadEncoder;
import msl.message.RequestBuilderFactory;
import msl.message.StreamPayload;

import transport.HttpRequestContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs message exchanges off the caller's thread: each request is written as a message (header from the
 * builder factory, payload through the encoder), posted on its connection, and its answer's payload is
 * read back. A request that may be retried is sent once more after a failed connection.
 */
public final class MessageCodec {
    public static final String CONTENT_TYPE = "application/json";

    public final DefaultEncoder encoder;
    public final RequestBuilderFactory builders;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public MessageCodec(DefaultEncoder encoder, RequestBuilderFactory builders) {
        this.encoder = encoder;
        this.builders = builders;
    }

    /** Sends a message the session built (AbstractSession.buildRequest). */
    public Future<ResponseData> send(CacheSource engine, StreamPayload request, HttpConnection connection) {
        return executor.submit(() -> {
            byte[] payload = request.payload == null ? new byte[0] : request.payload.getBytes(StandardCharsets.UTF_8);
            return exchange(engine, request.encoder, request.header, payload, request.reliable, request.handshake,
                    request.encryption, request.integrity, request.retry ? 2 : 1,
                    message -> connection.post(message, CONTENT_TYPE, request.timeout));
        });
    }

    /** Sends a request's message context on its HTTP request context; the answer's headers go to the
     * token listener the context carries, if any. */
    public Future<ResponseData> send(CacheSource engine, MessageContext request, HttpRequestContext connection) {
        TokenListener tokens = connection.getStreamFactory() instanceof TokenListener ? (TokenListener) connection.getStreamFactory() : null;
        String contentType = request.getContentType() != null ? request.getContentType() : CONTENT_TYPE;
        return executor.submit(() -> exchange(engine, (PayloadEncoder) request.getMessageQueue(), null, request.getPayload(),
                false, false, request.getEncrypted(), request.getIntegrityProtected(), 1,
                message -> {
                    try {
                        return HttpConnection.post(connection.open(), message, contentType, 0, tokens);
                    } finally {
                        connection.close();
                    }
                }));
    }

    interface Poster {
        ResponseData post(byte[] message) throws IOException;
    }

    ResponseData exchange(CacheSource engine, PayloadEncoder payloadEncoder, byte[] appHeader, byte[] payload, boolean renewable,
                          boolean handshake, boolean encryption, boolean integrity, int attempts, Poster poster) throws Exception {
        EntityAuthenticationData crypto = builders.cryptoContext(engine);
        TrackRef header = builders.createHeader(engine, payloadEncoder, appHeader, renewable, handshake);
        byte[] message = encoder.encode(payloadEncoder, header, payload, encryption, integrity, crypto);
        for (int attempt = 1; ; attempt++) {
            try {
                ResponseData answer = poster.post(message);
                return new ResponseData(answer.statusCode, answer.headers, encoder.decode(payloadEncoder, answer.body, crypto));
            } catch (IOException e) {
                if (attempt >= attempts) {
                    throw e;
                }
            }
        }
    }
}
