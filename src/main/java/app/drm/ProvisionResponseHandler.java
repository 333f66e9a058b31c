/*
 * Handles the server's reply to a provisioning request for a BaseLicenseRequest owner. A usable
 * response goes to the owner's MediaDrm, and the license request is restarted. Transport errors,
 * server denial, other failures and empty replies are each reported to the owner's sink as a
 * PlayerException with their own DeviceIdStatuses code. They then go to the owner's callback,
 * except that an empty reply with retryOnNull set triggers a new provisioning attempt. Every
 * message is labelled with the request URL.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.os.Build;

import drmrequest.DrmRequest;
import app.lifecycle2.DeviceIdStatuses;
import app.lifecycle2.ErrorCode;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;

import java.util.UUID;

class ProvisionResponseHandler implements ResponseCallback {
	static String logTag;
	static String deniedPrefix;
	static String responsePrefix;
	static String deviceSuffix;
	static String exceptionPrefix;
	static String nullSuffix;
	static String nullPrefix;
	static String errorPrefix;
	final DrmRequest request;
	/**
	 * The request URL, captured at construction and used only to label error reports.
	 */
	final String requestId;
	/**
	 * When true, a null response starts provisioning again instead of failing through the
	 * callback.
	 */
	final boolean retryOnNull;
	final BaseLicenseRequest owner;

	public ProvisionResponseHandler(BaseLicenseRequest owner, DrmRequest request, boolean retryOnNull) {
		this.owner = owner;
		this.request = request;
		this.retryOnNull = retryOnNull;
		requestId = request.getUrl();
	}

	public static void initStrings(boolean repeat) {
		if (repeat) {
			initStrings(false);
		}

		deniedPrefix = WidevineDeviceProps.decodeString("");
		errorPrefix = WidevineDeviceProps.decodeString("");
		deviceSuffix = WidevineDeviceProps.decodeString("");
		responsePrefix = WidevineDeviceProps.decodeString("");
		logTag = WidevineDeviceProps.decodeString("");
		nullPrefix = WidevineDeviceProps.decodeString("");
		exceptionPrefix = WidevineDeviceProps.decodeString("");
		nullSuffix = WidevineDeviceProps.decodeString("");
	}

	@Override
	public void onError() {
		// Reached when the HTTP exchange itself fails; the sink gets the report before the
		// callback is told.
		ErrorCode errorCode = DeviceIdStatuses.provisionRequestFailed;
		StringBuilder message = new StringBuilder(errorPrefix)
				.append(requestId);
		DrmRequestSink sink = owner.sink;
		StatusCode statusCode = errorCode.getStatusCode();
		String messageStr = message.toString();
		PlayerException exception = new PlayerException(messageStr);
		((DrmErrorReporter) sink).reportError(statusCode, exception);
		owner.callback.onError(errorCode);
	}

	@Override
	public void onSuccess(byte[] response) {
		if (response != null) {
			if (Log.debugEnabled) {
				UUID uuid = BaseLicenseRequest.WIDEVINE_UUID;
				String decoded = new String(response);
				String logMessage = responsePrefix.concat(decoded);
				Log.debug(logTag, logMessage);
			}

			ErrorCode errorCode;
			ResultCallback callback;
			try {
				// requestLicense(true) sits inside the try, so an exception from it is also caught
				// below and reported as provisionFailed rather than escaping.
				owner.drmWrapper.mediaDrm.provideProvisionResponse(response);
				owner.requestLicense(true);
				return;
			} catch (DeniedByServerException deniedEx) {
				// Denial messages append Build.DISPLAY after deviceSuffix, so each report carries
				// the device's build display ID.
				errorCode = DeviceIdStatuses.provisionDenied;
				StringBuilder sb = new StringBuilder(deniedPrefix)
						.append(requestId)
						.append(deviceSuffix)
						.append(Build.DISPLAY);
				((DrmErrorReporter) owner.sink).reportError(errorCode.getStatusCode(), new PlayerException(sb.toString(), deniedEx));
				callback = owner.callback;
			} catch (Throwable throwable) {
				errorCode = DeviceIdStatuses.provisionFailed;
				StringBuilder sb = new StringBuilder(exceptionPrefix)
						.append(requestId)
						.append(deviceSuffix)
						.append(Build.DISPLAY);
				((DrmErrorReporter) owner.sink).reportError(errorCode.getStatusCode(), new PlayerException(sb.toString(), throwable));
				callback = owner.callback;
				// With no callback set, the failure is still reported to the sink and the method
				// returns without further notice.
				if (callback == null) {
					return;
				}
			}
			callback.onError(errorCode);
		} else {
			ErrorCode errorCode = DeviceIdStatuses.provisionEmptyResponse;
			// Empty replies are reported either way. The retry path adds nullSuffix to the message
			// and calls startProvisioning(false) instead of the callback.
			if (retryOnNull) {
				StringBuilder sb = new StringBuilder(nullPrefix)
						.append(requestId)
						.append(nullSuffix);
				((DrmErrorReporter) owner.sink).reportError(errorCode.getStatusCode(), new PlayerException(sb.toString()));
				owner.startProvisioning(false);
			} else {
				StringBuilder sb = new StringBuilder(nullPrefix)
						.append(requestId);
				((DrmErrorReporter) owner.sink).reportError(errorCode.getStatusCode(), new PlayerException(sb.toString()));
				owner.callback.onError(errorCode);
			}
		}
	}

	static {
		initStrings(false);
	}
}
