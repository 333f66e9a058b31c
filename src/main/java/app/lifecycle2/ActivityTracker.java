/*
 * Follows activity lifecycle callbacks to know when the app has any started activity and when
 * SdkBaseActivity screens are on or off screen. Started activities are recorded as hash codes in a
 * set, and SdkBaseActivity starts are also counted separately. Visibility listeners hear about the
 * change from no started activity to one and back. UI listeners hear when the first
 * SdkBaseActivity starts and when the last one stops. Each resume stores the activity weakly and
 * hands it to the resume listeners. The counts stay right only if start and stop arrive in pairs
 * for the same activity.
 */
package app.lifecycle2;

import android.app.Activity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import app.ui.listener.UiChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker extends ActivityCallbackAdapter implements ActivityCallbacks {
  /**
   * Starts at 1, goes up on each resume and down on each pause.
   */
  public final AtomicInteger resumedCount;
  /**
   * Synchronized list; the loops over it hold its lock, as Collections.synchronizedList requires
   * for iteration.
   */
  public final List visibilityListeners;
  /**
   * Each listener gets the current activity on every resume.
   */
  public final Set resumeListeners;
  /**
   * Boxed hashCode values of activities started and not yet stopped; whether it is empty decides
   * if the app counts as visible.
   */
  public final HashSet startedActivityHashes;
  /**
   * Counts only started SdkBaseActivity instances, separately from the hash set.
   */
  public final AtomicInteger startedCount;
  /**
   * Told when the first SdkBaseActivity starts and when the last one stops.
   */
  public final List uiListeners;
  /**
   * Weak, so holding the last resumed activity does not keep it from being garbage collected.
   */
  public WeakReference activityRef;

  /**
   * The log texts below are assigned by initStrings when the class loads.
   */
  static String alreadyStartedMessage;
  static String startedCountPrefix;
  static String stoppedCountPrefix;
  static String logTag;
  static String stopHasOthersMessage;
  static String visibleStateMessage;
  static String notifyHiddenMessage;
  static String resumedMessage;
  static String stoppedMessage;
  static String stopNoOthersMessage;
  static String startHasOthersMessage;
  static String firstStartedMessage;
  static String resumedActivityPrefix;
  static String startingMessage;
  static String lastStoppedMessage;
  static String constructMessage;
  static String startNotFirstMessage;
  static String startFirstMessage;
  static String pausedActivityPrefix;
  static String stopRemainingMessage;

  /**
   * Counters and listener collections are created before anything is logged.
   */
  public ActivityTracker(PlatformClientContext context) {
    this.resumedCount = new AtomicInteger(1);
    this.startedActivityHashes = new HashSet();
    this.startedCount = new AtomicInteger();
    this.visibilityListeners = Collections.synchronizedList(new ArrayList());
    this.resumeListeners = Collections.synchronizedSet(new HashSet());
    this.uiListeners = Collections.synchronizedList(new ArrayList());
    Log.a(logTag, constructMessage);
    context.d();
  }

  /**
   * Null before any resume, and also once the referenced activity has been collected.
   */
  public final Activity getActivity() {
    return this.activityRef != null?(Activity)this.activityRef.get():null;
  }

  /**
   * A listener already in the list is not added again, so it is notified once per event.
   */
  public final void addUiListener(UiChangeListener listener) {
    if(!this.uiListeners.contains(listener)) {
      this.uiListeners.add(listener);
    }

  }

  public final void addVisibilityListener(ProviderCallback callback) {
    if(!this.visibilityListeners.contains(callback)) {
      this.visibilityListeners.add(callback);
    }

  }

  /**
   * Logs its answer as well; the start and stop paths call it after changing the set to decide
   * whether to notify visibility listeners.
   */
  public final boolean hasStartedActivities() {
    boolean started = this.startedActivityHashes.size() > 0;
    Object[] logArgs = new Object[1];
    logArgs[0] = Boolean.valueOf(started);
    Log.a(logTag, visibleStateMessage, logArgs);
    return started;
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    String prefix = pausedActivityPrefix;
    String activityName = activity.getClass().getCanonicalName();
    String message = (new StringBuilder()).append(prefix).append(activityName).toString();
    Log.d(logTag, message);
    // Only the counter changes on pause; the stored activity reference is left as it is.
    this.resumedCount.decrementAndGet();
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    super.onActivityResumed(activity);
    this.resumedCount.incrementAndGet();
    // Replaced before the listeners run, so getActivity returns this activity to them.
    this.activityRef = new WeakReference(activity);
    Log.a(logTag, resumedMessage);
    Set listeners = this.resumeListeners;
    // The lock is held while iterating, as required for a synchronizedSet.
    synchronized(listeners) {
      Iterator iterator = this.resumeListeners.iterator();

      while(true) {
        if(!iterator.hasNext()) {
          break;
        }

        ActivityListener listener = (ActivityListener)iterator.next();
        // Read again for each listener; if the activity has been collected, the remaining
        // listeners are skipped.
        Activity current = this.getActivity();
        if(current != null) {
          listener.onActivityAvailable(current);
        }
      }
    }

    String prefix = resumedActivityPrefix;
    String activityName = activity.getClass().getCanonicalName();
    String message = (new StringBuilder()).append(prefix).append(activityName).toString();
    Log.d(logTag, message);
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    String activityName = activity.getClass().getCanonicalName();
    Object[] logArgs = new Object[1];
    logArgs[0] = activityName;
    Log.c(logTag, startingMessage, logArgs);
    // A second start for an activity whose hash is already recorded only logs, so neither count
    // nor any listener changes.
    if(this.startedActivityHashes.contains(Integer.valueOf(activity.hashCode()))) {
      String startedName = activity.getClass().getCanonicalName();
      Object[] startedArgs = new Object[1];
      startedArgs[0] = startedName;
      Log.c(logTag, alreadyStartedMessage, startedArgs);
    } else {
      if(activity instanceof SdkBaseActivity) {
        String prefix = startedCountPrefix;
        int count = this.startedCount.get();
        String message = (new StringBuilder()).append(prefix).append(count).toString();
        Log.a(logTag, message);
        boolean hadSdkActivities;
        // Checked before the increment: with a count of 0, this start is the first SDK activity,
        // so after the increment to 1 the UI listeners get onUiChanged.
        if(this.startedCount.get() > 0) {
          hadSdkActivities = true;
        } else {
          hadSdkActivities = false;
        }

        this.startedCount.incrementAndGet();
        if(!hadSdkActivities) {
          Log.a(logTag, firstStartedMessage);
          Iterator iterator = this.uiListeners.iterator();

          while(iterator.hasNext()) {
            ((UiChangeListener)iterator.next()).onUiChanged();
          }
        } else {
          Log.a(logTag, startNotFirstMessage);
        }
      }

      boolean isFirstActivity;
      // Worked out before the add below; an empty set means this start makes the app visible.
      if(this.startedActivityHashes.size() > 0) {
        isFirstActivity = false;
      } else {
        isFirstActivity = true;
      }

      this.startedActivityHashes.add(Integer.valueOf(activity.hashCode()));
      if(isFirstActivity) {
        Log.a(logTag, startFirstMessage);
        // Just after the add, this is always true, so each visibility listener gets onAppVisible
        // once, on the change from zero to one.
        if(this.hasStartedActivities()) {
          List callbacks = this.visibilityListeners;
          synchronized(callbacks) {
            Iterator iterator = this.visibilityListeners.iterator();

            while(iterator.hasNext()) {
              ((ProviderCallback)iterator.next()).onAppVisible(this);
            }
          }
        }
      } else {
        Log.a(logTag, startHasOthersMessage);
      }

      // Only starts that were not already recorded reach the activity state manager.
      NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    String activityName = activity.getClass().getCanonicalName();
    Object[] logArgs = new Object[1];
    logArgs[0] = activityName;
    Log.c(logTag, stoppedMessage, logArgs);
    // Unlike start, stop does not check the hash set, so every SdkBaseActivity stop lowers the
    // count.
    if(activity instanceof SdkBaseActivity) {
      String prefix = stoppedCountPrefix;
      int count = this.startedCount.get();
      String message = (new StringBuilder()).append(prefix).append(count).toString();
      Log.a(logTag, message);
      this.startedCount.decrementAndGet();
      // From 2 the count drops to 1 and only logs; from 1 to 0 each UI listener gets
      // onNetflixUiHidden.
      if(this.startedCount.get() > 0) {
        Log.f(logTag, stopRemainingMessage);
      } else {
        Log.a(logTag, lastStoppedMessage);
        Iterator iterator = this.uiListeners.iterator();

        while(iterator.hasNext()) {
          ((UiChangeListener)iterator.next()).onNetflixUiHidden();
        }
      }
    }

    boolean hadActivities;
    // Captured before the remove; if the set was already empty, nothing is notified.
    if(this.startedActivityHashes.size() > 0) {
      hadActivities = true;
    } else {
      hadActivities = false;
    }

    this.startedActivityHashes.remove(Integer.valueOf(activity.hashCode()));
    if(hadActivities) {
      Log.a(logTag, stopHasOthersMessage);
      // Example: set holding only this activity's hash, remove leaves it empty, so each visibility
      // listener's class name is logged and then it gets onAppHidden.
      if(!this.hasStartedActivities()) {
        List callbacks = this.visibilityListeners;
        synchronized(callbacks) {
          Iterator iterator = this.visibilityListeners.iterator();

          while(iterator.hasNext()) {
            ProviderCallback callback = (ProviderCallback)iterator.next();
            String message = notifyHiddenMessage;
            Object[] callbackArgs = new Object[1];
            callbackArgs[0] = callback.getClass().getSimpleName();
            Log.a(logTag, message, callbackArgs);
            callback.onAppHidden(this);
          }
        }
      }
    } else {
      Log.a(logTag, stopNoOthersMessage);
    }

  }

  /**
   * With repeat true it first runs once with false and then assigns every field again; each value
   * comes from NullMessageStatusError.decryptString.
   */
  public static void initStrings(boolean repeat) {
    if (repeat) initStrings(false);
    alreadyStartedMessage = NullMessageStatusError.decryptString("");
    startedCountPrefix = NullMessageStatusError.decryptString("");
    stoppedCountPrefix = NullMessageStatusError.decryptString("");
    logTag = NullMessageStatusError.decryptString("");
    stopHasOthersMessage = NullMessageStatusError.decryptString("");
    visibleStateMessage = NullMessageStatusError.decryptString("");
    notifyHiddenMessage = NullMessageStatusError.decryptString("");
    resumedMessage = NullMessageStatusError.decryptString("");
    stoppedMessage = NullMessageStatusError.decryptString("");
    stopNoOthersMessage = NullMessageStatusError.decryptString("");
    startHasOthersMessage = NullMessageStatusError.decryptString("");
    firstStartedMessage = NullMessageStatusError.decryptString("");
    resumedActivityPrefix = NullMessageStatusError.decryptString("");
    startingMessage = NullMessageStatusError.decryptString("");
    lastStoppedMessage = NullMessageStatusError.decryptString("");
    constructMessage = NullMessageStatusError.decryptString("");
    startNotFirstMessage = NullMessageStatusError.decryptString("");
    startFirstMessage = NullMessageStatusError.decryptString("");
    pausedActivityPrefix = NullMessageStatusError.decryptString("");
    stopRemainingMessage = NullMessageStatusError.decryptString("");
  }

  /**
   * Runs at class load, so the log texts are set before any instance logs.
   */
  static
  {
    initStrings(false);
  }
}
