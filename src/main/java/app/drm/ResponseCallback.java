/*
 * Receives a request's outcome; onSuccess may be given a null response.
 */
package app.drm;

public interface ResponseCallback
{
    void onError();
    
    void onSuccess(final byte[] response);
}
