package app.identity;


import token.CallbackSink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The HTTP connection a message goes out on: posts it to the URL with the request's headers, hands the
 * answer's headers to the token listener (device id and SSO tokens) and reads the answer.
 */
public final class HttpConnection {
    public final CallbackSink callbacks;
    public final TokenListener tokenListener;
    public final URL url;
    public final Map<String, String> headers;
    public final Object options;
    public final List extra;
    private HttpURLConnection connection;

    public HttpConnection(CallbackSink callbacks, TokenListener tokenListener, URL url, Map headers, Object options, List extra) {
        this.callbacks = callbacks;
        this.tokenListener = tokenListener;
        this.url = url;
        this.headers = headers;
        this.options = options;
        this.extra = extra;
    }

    public ResponseData post(byte[] body, String contentType, int timeoutMs) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        synchronized (this) {
            connection = conn;
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return post(conn, body, contentType, timeoutMs, tokenListener);
    }

    /** Posts the body on an opened connection and reads the answer; its headers go to the token listener. */
    public static ResponseData post(HttpURLConnection conn, byte[] body, String contentType, int timeoutMs,
                                    TokenListener tokenListener) throws IOException {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        if (timeoutMs > 0) {
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
        }
        conn.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
        int status = conn.getResponseCode();
        Map<String, List<String>> fields = conn.getHeaderFields();
        if (tokenListener != null) {
            tokenListener.storeTokens(new HashMap(fields));
        }
        Map<String, String> answerHeaders = new HashMap<>();
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() != null && field.getValue() != null && !field.getValue().isEmpty()) {
                answerHeaders.put(field.getKey(), field.getValue().get(0));
            }
        }
        InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        return new ResponseData(status, answerHeaders, in == null ? new byte[0] : readAll(in));
    }

    public synchronized void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
