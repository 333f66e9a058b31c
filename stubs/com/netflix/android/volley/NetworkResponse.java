// Stand-in for the obfuscated Volley build: hands on to com.android.volley.NetworkResponse.
package com.netflix.android.volley;

import java.util.Map;

public class NetworkResponse extends com.android.volley.NetworkResponse {
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        super(statusCode, data, headers, notModified, networkTimeMs);
    }

    public NetworkResponse(com.android.volley.NetworkResponse r) {
        super(r.statusCode, r.data, r.notModified, r.networkTimeMs, r.allHeaders);
    }

    public static NetworkResponse of(com.android.volley.NetworkResponse r) {
        if (r == null || r instanceof NetworkResponse) return (NetworkResponse) r;
        return r.allHeaders != null ? new NetworkResponse(r)
                : new NetworkResponse(r.statusCode, r.data, r.headers, r.notModified, r.networkTimeMs);
    }
}
