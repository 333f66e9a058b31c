// Stand-in for the obfuscated Volley build: hands on to com.android.volley.VolleyError.
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response);
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    /** Carries an error of com.android.volley over to these types, keeping its kind. */
    public static VolleyError of(com.android.volley.VolleyError e) {
        if (e == null || e instanceof VolleyError) return (VolleyError) e;
        NetworkResponse r = NetworkResponse.of(e.networkResponse);
        VolleyError out;
        if (e instanceof com.android.volley.AuthFailureError) out = new AuthFailureError(r);
        else if (e instanceof com.android.volley.ServerError) out = new ServerError(r);
        else out = r != null ? new VolleyError(r) : new VolleyError(e.getMessage(), e.getCause());
        if (out.getCause() == null && e.getCause() != null) out.initCause(e.getCause());
        return out;
    }
}
