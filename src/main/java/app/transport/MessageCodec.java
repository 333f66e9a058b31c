package app.transport;

import app.identity.HttpConnection;
import app.identity.ResponseData;
import app.session.CacheSource;

import crypto.EntityAuthenticationData;

import encoding.TrackRef;

import msl.message.RequestBuilderFactory;
import msl.message.StreamPayload;

import java.io.IOException;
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

    public Future<ResponseData> send(CacheSource engine, StreamPayload request, HttpConnection connection) {
        return executor.submit(() -> exchange(engine, request, connection));
    }

    public ResponseData exchange(CacheSource engine, StreamPayload request, HttpConnection connection) throws Exception {
        EntityAuthenticationData crypto = builders.cryptoContext(engine);
        TrackRef header = builders.createHeader(engine, request);
        byte[] message = encoder.encode(request.encoder, header, request.payload, request.encryption, request.integrity, crypto);
        int attempts = request.retry ? 2 : 1;
        for (int attempt = 1; ; attempt++) {
            try {
                ResponseData answer = connection.post(message, CONTENT_TYPE, request.timeout);
                byte[] payload = encoder.decode(request.encoder, answer.body, crypto);
                return new ResponseData(answer.statusCode, answer.headers, payload);
            } catch (IOException e) {
                if (attempt >= attempts) {
                    throw e;
                }
            }
        }
    }
}
