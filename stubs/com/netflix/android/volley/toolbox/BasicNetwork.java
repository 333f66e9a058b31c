// Stand-in for the obfuscated Volley build: hands on to com.android.volley.toolbox.BasicNetwork.
package com.netflix.android.volley.toolbox;

import com.android.volley.Network;
import com.android.volley.toolbox.BaseHttpStack;
import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import java.util.HashMap;

public class BasicNetwork implements Network {
    /** Set once the request agent has set up the network. */
    public static boolean c;
    private final com.android.volley.toolbox.BasicNetwork network;

    public BasicNetwork(BaseHttpStack stack) {
        network = new com.android.volley.toolbox.BasicNetwork(stack);
    }

    /** Called with each request before it is sent. */
    public void a(Request req, HashMap headers) {
    }

    public NetworkResponse performRequest(Request<?> req) throws VolleyError {
        a(req, new HashMap<String, String>());
        try {
            return NetworkResponse.of(network.performRequest(req));
        } catch (com.android.volley.VolleyError e) {
            throw VolleyError.of(e);
        }
    }

    @Override
    public com.android.volley.NetworkResponse performRequest(com.android.volley.Request<?> req)
            throws com.android.volley.VolleyError {
        if (req instanceof Request) return performRequest((Request<?>) req);
        return network.performRequest(req);
    }
}
