// Stand-in for the obfuscated Volley build: hands on to com.android.volley.RetryPolicy.
package com.netflix.android.volley;

public interface RetryPolicy extends com.android.volley.RetryPolicy {
    /** The number of retries made so far. */
    default int b() {
        return getCurrentRetryCount();
    }
}
