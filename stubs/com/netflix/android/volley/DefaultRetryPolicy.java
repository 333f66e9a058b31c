// Stand-in for the obfuscated Volley build: hands on to com.android.volley.DefaultRetryPolicy.
package com.netflix.android.volley;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy implements RetryPolicy {
    public DefaultRetryPolicy() {
    }

    public DefaultRetryPolicy(int timeoutMs, float backoffMultiplier) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, backoffMultiplier);
    }
}
