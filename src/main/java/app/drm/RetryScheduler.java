/*
 * Ties key release to activity state. Registered as a UI listener on the tracker, it posts a
 * RetryRunnable on a main-thread Handler with a 60000 ms delay. When that runnable fires with no
 * activity started, it releases the DrmManagerHolder instance's keys. A session start restarts the
 * timer, while a session stop cancels it and restores the keys. The scheduled flag marks a pending
 * post from onSessionStarted, and RetryRunnable clears it through the public fields.
 */
package app.drm;

import android.os.Handler;
import android.os.Looper;

import app.lifecycle2.ActivityCallbacks;
import app.lifecycle2.ActivityTracker;
import app.lifecycle2.SessionListener2;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AssertUtils;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RetryScheduler extends SessionListener2 {

	static String duplicateWarning;
	static String rescheduleMessage;
	static String scheduleMessage;
	static String nullMessage;
	static String tag;
	static String cancelMessage;
	static String callbackMessage;
	public Runnable retryTask;
	public final ArrayList pending = new ArrayList();
	public SessionState state;
	public final Handler handler;
	public final ActivityCallbacks session;
	public final AtomicBoolean scheduled;

	/**
	 * Because the handler uses the main looper, the retry task runs on the UI thread whichever
	 * thread builds this object. The first check is posted here without setting scheduled.
	 */
	public RetryScheduler(ActivityTracker session) {
		state = SessionState.INITIAL;
		handler = new Handler(Looper.getMainLooper());
		scheduled = new AtomicBoolean(false);
		AssertUtils.checkNotNull(session, nullMessage);
		this.session = session;
		session.addUiListener(this);
		schedule();
	}

	public static void initStrings(boolean repeat) {
		if (repeat) {
			initStrings(false);
		}

		callbackMessage = WidevineDeviceProps.decodeString("");
		cancelMessage = WidevineDeviceProps.decodeString("");
		duplicateWarning = WidevineDeviceProps.decodeString("");
		rescheduleMessage = WidevineDeviceProps.decodeString("");
		scheduleMessage = WidevineDeviceProps.decodeString("");
		nullMessage = WidevineDeviceProps.decodeString("");
		tag = WidevineDeviceProps.decodeString("");
	}

	// Posts the retry task with a 60 second delay unless an activity is already started.
	public final void schedule() {
		if (((ActivityTracker) session).hasStartedActivities()) {
			return;
		}

		if (Log.debugEnabled) {
			Object[] args = {60};
			Log.debugf(tag, scheduleMessage, args);
		}

		Runnable task = new RetryRunnable(this, null);
		retryTask = task;
		handler.postDelayed(task, 60000L);
	}

	@Override
	public final void onSessionStarted(ActivityCallbacks activity) {
		Log.debug(tag, callbackMessage);
		// Locking the flag serializes concurrent starts. A pending post is removed first, so
		// repeated starts move the deadline to 60 seconds after the latest one rather than
		// queueing several runs.
		synchronized (scheduled) {
			if (retryTask == null) {
				retryTask = new RetryRunnable(this, null);
			}

			if (scheduled.get()) {
				Log.warn(tag, duplicateWarning);
				handler.removeCallbacks(retryTask);
			} else {
				scheduled.set(true);
			}

			if (Log.debugEnabled) {
				Object[] args = {60};
				Log.debugf(tag, rescheduleMessage, args);
			}

			handler.postDelayed(retryTask, 60000L);
		}
	}

	@Override
	public final void onSessionStopped(ActivityCallbacks activity) {
		Log.debug(tag, cancelMessage);
		scheduled.set(false);
		Runnable task = retryTask;
		if (task != null) {
			handler.removeCallbacks(task);
		}

		// A RestoreKeyFailedException from restoreKeys is swallowed and does not propagate out of
		// this callback.
		try {
			BaseDrmRequest instance;
			synchronized (DrmManagerHolder.class) {
				instance = DrmManagerHolder.instance;
			}

			instance.restoreKeys();
		} catch (RestoreKeyFailedException e) {
		}
	}

	static {
		initStrings(false);
	}
}
