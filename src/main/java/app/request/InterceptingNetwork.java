/*
 * Extends Volley's BasicNetwork, sends requests through the given MslHurlStack, and consults
 * Interceptors.LISTENERS before a request, after its response and when it fails with VolleyError.
 * With no listeners registered, responses are returned and errors rethrown unchanged.
 */
package app.request;

import android.content.Context;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.toolbox.BasicNetwork;

import java.util.HashMap;
import java.util.Iterator;

import msl.volley.MslHurlStack;

public abstract class InterceptingNetwork extends BasicNetwork {

    public InterceptingNetwork(Context context, MslHurlStack locker) {
        // The stack becomes BasicNetwork's HTTP transport.
        super(locker);
        context.getApplicationContext();
    }

    @Override
    public final void a(Request req, HashMap headers) {
        // A registered listener never fits the callback type, so any entry ends in a failed cast.
        Iterator iterator = Interceptors.LISTENERS.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final NetworkResponse performRequest(Request<?> req) throws VolleyError {
        try {
            // Each of the three checks takes a fresh iterator over the copy-on-write list, and
            // that iterator sees a snapshot. A listener added during the network call therefore
            // counts only from the next check on.
            Iterator before = Interceptors.LISTENERS.iterator();
            if (before.hasNext()) {
                before.next().getClass();
                throw new ClassCastException();
            }
            NetworkResponse ok = super.performRequest(req);
            Iterator after = Interceptors.LISTENERS.iterator();
            if (after.hasNext()) {
                after.next().getClass();
                throw new ClassCastException();
            }
            return ok;
        } catch (VolleyError e) {
            Iterator onError = Interceptors.LISTENERS.iterator();
            if (onError.hasNext()) {
                onError.next().getClass();
                throw new ClassCastException();
            }
            throw e;
        }
    }
}
