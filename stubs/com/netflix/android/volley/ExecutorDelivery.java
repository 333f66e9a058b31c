// Stand-in for the obfuscated Volley build: hands on to com.android.volley.ExecutorDelivery.
package com.netflix.android.volley;

import android.os.Handler;

public class ExecutorDelivery extends com.android.volley.ExecutorDelivery {
    public ExecutorDelivery(Handler handler) {
        super(handler);
    }
}
