/*
 * Runs an HTTP POST on AsyncTask's background thread and returns the response body as bytes, or
 * null when no body is read. Subclasses supply the URL through getUrl and adjust the request
 * through configureRequest. doInBackground calls the optional ResponseCallback itself, so
 * callbacks run on the worker thread: status 400 triggers onError only, while every other outcome,
 * including other error statuses and I/O exceptions, triggers onSuccess with a possibly null
 * array. Log strings are static fields set once when the class loads.
 */
package app.drm;

import android.os.AsyncTask;

import com.netflix.mediaclient.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import drmrequest.DrmRequest;

public abstract class HttpRequestTask extends AsyncTask<Void, Void, byte[]>
{
    /**
     * Log tag and message texts used by doInBackground; initStrings fills them before any instance
     * exists.
     */
    static String requestLinePrefix;
    static String connectTimeoutMessage;
    static String responseSizePrefix;
    static String nullResponseMessage;
    static String protocolErrorMessage;
    static String socketTimeoutMessage;
    static String errorStatusPrefix;
    static String logTag;
    static String badRequestPrefix;
    static String ioErrorMessage;
    public final ResponseCallback callback;
    public final int connectTimeoutMs;
    public final DrmRequest request;
    public final int socketTimeoutMs;
    
    static {
        initStrings(false);
    }
    
    public HttpRequestTask(final DrmRequest request, final ResponseCallback callback) {
        // Milliseconds: 5000 limits establishing the connection and 3000 limits each wait for data
        // once connected.
        this.connectTimeoutMs = 5000;
        this.socketTimeoutMs = 3000;
        this.request = request;
        this.callback = callback;
    }
    
    /**
     * With b true the fields are first set by the recursive call and then set again to the same
     * values.
     */
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        HttpRequestTask.responseSizePrefix = WidevineDeviceProps.decodeString("");
        HttpRequestTask.logTag = WidevineDeviceProps.decodeString("");
        HttpRequestTask.ioErrorMessage = WidevineDeviceProps.decodeString("");
        HttpRequestTask.protocolErrorMessage = WidevineDeviceProps.decodeString("");
        HttpRequestTask.connectTimeoutMessage = WidevineDeviceProps.decodeString("");
        HttpRequestTask.requestLinePrefix = WidevineDeviceProps.decodeString("");
        HttpRequestTask.nullResponseMessage = WidevineDeviceProps.decodeString("");
        HttpRequestTask.badRequestPrefix = WidevineDeviceProps.decodeString("");
        HttpRequestTask.socketTimeoutMessage = WidevineDeviceProps.decodeString("");
        HttpRequestTask.errorStatusPrefix = WidevineDeviceProps.decodeString("");
    }
    
    public abstract void configureRequest(final HttpPost post);
    
    public abstract String getUrl();
    
    @Override
    public byte[] doInBackground(final Void... array) {
        final String errorStatusPrefix = HttpRequestTask.errorStatusPrefix;
        final String badRequestPrefix = HttpRequestTask.badRequestPrefix;
        final HttpClient defaultHttpClient = new DefaultHttpClient();
        final HttpPost post = new HttpPost(this.getUrl());
        // Called before the timeouts are applied, so the subclass can change the POST before it is
        // sent.
        this.configureRequest(post);
        final HttpParams params = defaultHttpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(params, this.connectTimeoutMs);
        HttpConnectionParams.setSoTimeout(params, this.socketTimeoutMs);
        if (Log.isLoggable()) {
            Log.debug(HttpRequestTask.logTag, new StringBuilder(HttpRequestTask.requestLinePrefix).append(post.getRequestLine()).toString());
        }
        byte[] byteArray = null;
        try {
            final HttpResponse execute = defaultHttpClient.execute(post);
            final int statusCode = execute.getStatusLine().getStatusCode();
            // Only a 200 response reads the body; all other statuses leave byteArray null.
            if (statusCode == 200) {
                byteArray = EntityUtils.toByteArray(execute.getEntity());
            }
            else if (statusCode == 400) {
                if (Log.isLoggable()) {
                    Log.debug(HttpRequestTask.logTag, new StringBuilder(badRequestPrefix).append(statusCode).toString());
                }
                if (this.callback != null) {
                    this.callback.onError();
                    return byteArray;
                }
                return byteArray;
            }
            else if (Log.isLoggable()) {
                Log.debug(HttpRequestTask.logTag, new StringBuilder(errorStatusPrefix).append(statusCode).toString());
            }
        }
        catch (ConnectTimeoutException ex) {
            Log.error(HttpRequestTask.logTag, HttpRequestTask.connectTimeoutMessage, ex);
        }
        catch (SocketTimeoutException ex2) {
            Log.error(HttpRequestTask.logTag, HttpRequestTask.socketTimeoutMessage, ex2);
        }
        catch (ClientProtocolException ex3) {
            Log.error(HttpRequestTask.logTag, HttpRequestTask.protocolErrorMessage, ex3);
        }
        catch (IOException ex4) {
            Log.error(HttpRequestTask.logTag, HttpRequestTask.ioErrorMessage, ex4);
        }
        if (byteArray != null) {
            Log.debug(HttpRequestTask.logTag, new StringBuilder(HttpRequestTask.responseSizePrefix).append(byteArray.length).toString());
        }
        else {
            Log.warn(HttpRequestTask.logTag, HttpRequestTask.nullResponseMessage);
        }
        // onSuccess receives null for statuses other than 200 and 400 and for caught exceptions,
        // so a callback has to check for null.
        if (this.callback != null) {
            this.callback.onSuccess(byteArray);
            return byteArray;
        }
        return byteArray;
    }
}
