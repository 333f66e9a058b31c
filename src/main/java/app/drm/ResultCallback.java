/*
 * Callback contract for an operation ending in success, error status, or retry.
 */
package app.drm;

import com.netflix.mediaclient.android.app.Status;

public interface ResultCallback {
	void onSuccess();
	void onError(Status status);
	void onRetry();
}
