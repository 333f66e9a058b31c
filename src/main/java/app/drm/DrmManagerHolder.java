/*
 * Holds the single process-wide DefaultLicenseRequest. initialize builds it from the activity
 * tracker, device-id provider, request sink and status callback, publishes it, then starts its
 * first license request. Every accessor locks the class object, which is the same lock
 * RetryRunnable and RetryScheduler take when they read the field directly. Log and error texts are
 * static strings filled by initStrings when the class loads.
 */
package app.drm;

import android.media.UnsupportedSchemeException;

import app.deviceid.StatusCallback;
import app.deviceid.WidevineDeviceIdProvider;
import app.lifecycle2.ActivityTracker;

import com.netflix.mediaclient.Log;

public abstract class DrmManagerHolder {

	static String invalidArgMessage;
	public static DefaultLicenseRequest instance;
	static String startTag;
	static String startMessage;
	static String alreadyInitMessage;
	static String initTag;
	static String initBeginMessage;
	static String initDoneMessage;

	public static synchronized DefaultLicenseRequest getInstance() {
		return instance;
	}

	/**
	 * Any mode other than 1 throws IllegalStateException. With 1 it returns what getInstance
	 * would, which is still null before initialize.
	 */
	public static synchronized DefaultLicenseRequest getInstanceChecked(int mode) {
		if (mode != 1) {
			throw new IllegalStateException(invalidArgMessage);
		}

		return instance;
	}

	public static synchronized void initialize(
			ActivityTracker session,
			WidevineDeviceIdProvider deviceIdProvider,
			DrmRequestSink sink,
			StatusCallback callback
	) throws UnsupportedSchemeException {
		if (instance != null) {
			throw new IllegalStateException(alreadyInitMessage);
		}

		Log.debug(initTag, initBeginMessage);
		DefaultLicenseRequest createdInstance = new DefaultLicenseRequest(session, deviceIdProvider, sink, callback);
		// The field is published before requestLicense(false) runs, so a second initialize call
		// fails and code on this thread already sees the instance.
		instance = createdInstance;
		Log.debug(startTag, startMessage);
		createdInstance.requestLicense(false);
		Log.debug(initTag, initDoneMessage);
	}

	public static void initStrings(boolean repeat) {
		if (repeat) {
			initStrings(false);
		}

		initDoneMessage = WidevineDeviceProps.decodeString("");
		alreadyInitMessage = WidevineDeviceProps.decodeString("");
		startTag = WidevineDeviceProps.decodeString("");
		initTag = WidevineDeviceProps.decodeString("");
		initBeginMessage = WidevineDeviceProps.decodeString("");
		startMessage = WidevineDeviceProps.decodeString("");
		invalidArgMessage = WidevineDeviceProps.decodeString("");
	}

	static {
		initStrings(false);
	}
}
