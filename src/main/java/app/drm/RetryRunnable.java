/*
 * Delayed check run on RetryScheduler's handler. If an activity has started, it clears the
 * scheduled flag and drops any pending post; otherwise it releases the keys of the
 * DrmManagerHolder instance.
 */
package app.drm;

import app.lifecycle2.ActivityTracker;

import com.netflix.mediaclient.Log;

import errors.ErrorOptionsKt;

class RetryRunnable implements Runnable {
	static String retryMessage;
	static String tag;
	static String stateLabel;
	static String doneMessage;
	final RetryScheduler owner;

	private RetryRunnable(RetryScheduler scheduler) {
		owner = scheduler;
	}

	/**
	 * The ErrorOptionsKt argument is ignored; both constructors only store the scheduler.
	 */
	public RetryRunnable(RetryScheduler scheduler, ErrorOptionsKt marker) {
		this(scheduler);
	}

	public static void initStrings(boolean repeat) {
		if (repeat) {
			initStrings(false);
		}

		retryMessage = WidevineDeviceProps.decodeString("");
		tag = WidevineDeviceProps.decodeString("");
		stateLabel = WidevineDeviceProps.decodeString("");
		doneMessage = WidevineDeviceProps.decodeString("");
	}

	@Override
	public void run() {
		if (Log.debugEnabled) {
			// Logs the negation, so the value is true when no activity is started.
			Object[] args = {!((ActivityTracker) owner.session).hasStartedActivities()};
			Log.debugf(tag, stateLabel, args);
		}

		RetryScheduler scheduler = owner;
		if (((ActivityTracker) scheduler.session).hasStartedActivities()) {
			Log.debug(tag, doneMessage);
			scheduler.scheduled.set(false);
			Runnable task = scheduler.retryTask;
			if (task != null) {
				scheduler.handler.removeCallbacks(task);
			}
			return;
		}

		Log.debug(tag, retryMessage);
		BaseDrmRequest instance;
		// Reads the instance under the class lock that DrmManagerHolder's synchronized static
		// methods also use.
		synchronized (DrmManagerHolder.class) {
			instance = DrmManagerHolder.instance;
		}

		instance.releaseKeys();
	}

	static {
		initStrings(false);
	}
}
