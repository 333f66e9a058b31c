// Stand-in for the obfuscated Volley build: a request that hands on to com.android.volley.Request.
package com.netflix.android.volley;

import java.net.URI;

public abstract class Request<T> extends com.android.volley.Request<T> {
    /** The retry policy (also readable through getRetryPolicy). */
    public RetryPolicy l;

    public Request(int method) {
        super(method, null, null);
        setRetryPolicy(new DefaultRetryPolicy());
    }

    /** Marks the request as never cached. */
    public final void t() {
        setShouldCache(false);
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> r = parseNetworkResponse(NetworkResponse.of(response));
        if (r == null) return com.android.volley.Response.error(new VolleyError("no response parsed"));
        return r.error != null ? com.android.volley.Response.error(r.error)
                : com.android.volley.Response.success(r.result, r.cacheEntry);
    }

    public void deliverError(VolleyError error) {
        super.deliverError((com.android.volley.VolleyError) error);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        deliverError(VolleyError.of(error));
    }

    public VolleyError parseNetworkError(VolleyError error) {
        return error;
    }

    @Override
    protected final com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
        return parseNetworkError(VolleyError.of(error));
    }

    /** Traffic stats tag. */
    public int o() {
        return super.getTrafficStatsTag();
    }

    /** The request URL. */
    public String p() {
        return super.getUrl();
    }

    /** Follows a redirect to the given URL. */
    public void a(String url) {
    }

    @Override
    public final int getTrafficStatsTag() {
        return o();
    }

    @Override
    public final String getUrl() {
        return p();
    }

    /** Resolves a redirect location against the current URL. */
    public static String a(String current, String redirect) {
        if (current == null || redirect == null) return redirect;
        return URI.create(current).resolve(redirect).toString();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return l;
    }

    public void setRetryPolicy(RetryPolicy policy) {
        l = policy;
        super.setRetryPolicy(policy);
    }
}
