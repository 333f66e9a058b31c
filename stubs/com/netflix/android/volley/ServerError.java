// Stand-in for the obfuscated Volley build: a server answered with an error status.
package com.netflix.android.volley;

public class ServerError extends VolleyError {
    public ServerError() {
    }

    public ServerError(NetworkResponse response) {
        super(response);
    }
}
