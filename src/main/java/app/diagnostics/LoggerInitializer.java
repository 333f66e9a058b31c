/*
 * Starts the logging library and attaches device and app context to it. startLogging creates a
 * PlatformImpl, starts Logger with it and calls addDeviceContext. It then reads the crash record
 * saved in preferences and deletes it, and logs a LastAppCrashed event when the record holds JSON.
 * addDeviceContext adds device name, OS level, time zone offset, screen size, app and SDK
 * versions, engagement state, WebView package and, if one is saved, the ESN. Each context is added
 * to Logger.INSTANCE as soon as it is built, so Logger must already be started.
 */
package app.diagnostics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppVersionUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import app.esn.IdentityBase;
import app.json.JsonEnvelope;

import java.util.Date;

public abstract class LoggerInitializer {
    static String startMessage;
    static String logTag;
    static String crashInfoKey;
    static String readFailedMessage;
    static String contextPrefix;
    static String logTag2;
    static String crashFoundMessage;
    static String versionSeparator;
    static String crashInfoLabel;
    static String sdkVersion;
    static String noCrashMessage;
    static String windowService;
    static String esnKey;
    static String readingMessage;

    static {
        initStrings(false);
    }

    /**
     * Synchronized so that two concurrent callers cannot start Logger or consume the crash record
     * at the same time. Returns the PlatformImpl that Logger was started with.
     */
    public static synchronized PlatformImpl startLogging(final Context activity) {
        Log.debug(LoggerInitializer.logTag2, LoggerInitializer.startMessage);
        final PlatformImpl impl = new PlatformImpl();
        Logger.INSTANCE.start(impl);
        LoggerInitializer.addDeviceContext(activity);
        JsonEnvelope envelope = null;
        // A record that fails to parse is logged, and envelope stays null, so no crash event is
        // sent.
        try {
            final String prefs = PreferenceUtils.getString(activity, LoggerInitializer.crashInfoKey, null);
            Log.debug(LoggerInitializer.logTag, LoggerInitializer.readingMessage, prefs);
            if(prefs != null) {
                envelope = new JsonEnvelope(prefs);
                Log.debug(LoggerInitializer.logTag, LoggerInitializer.crashInfoLabel, envelope);
            }
        }
        catch(Throwable t) {
            Log.error(LoggerInitializer.logTag, LoggerInitializer.readFailedMessage, t);
        }

        // The record is deleted whether or not it parsed, so each saved crash is reported at most
        // once and a corrupt record does not fail on every start.
        PreferenceUtils.remove(activity, LoggerInitializer.crashInfoKey);
        if(envelope != null) {
            Object[] args = new Object[]{envelope};
            Log.debug(LoggerInitializer.logTag, LoggerInitializer.crashFoundMessage, args);
            // An envelope whose json is null is only logged and not reported.
            if(envelope.json != null) {
                Logger.INSTANCE.logEvent(new LastAppCrashed(envelope.toString()));
            } else {
                Log.debug(LoggerInitializer.logTag, LoggerInitializer.noCrashMessage);
            }
        }
        return impl;
    }

    public static void addDeviceContext(final Context context) {
        String tag = LoggerInitializer.contextPrefix;

        Logger cl = Logger.INSTANCE;

        cl.addContext(new Device(IdentityBase.buildDeviceName()));

        OsVersion osVersion = new OsVersion(String.valueOf(Build.VERSION.SDK_INT));
        cl.addContext(osVersion);

        // The offset in millis for the current instant, so daylight saving is included. For
        // example, UTC+1 during summer time gives 7,200,000.
        long offset = java.util.TimeZone.getDefault().getOffset(new Date().getTime());
        cl.addContext(new TimeZone(offset));

        DisplayMetrics screen = null;
        // Screen size is added only when the window service and its default display exist.
        // getRealMetrics gives the full display size in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(LoggerInitializer.windowService);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                screen = new DisplayMetrics();
                display.getRealMetrics(screen);
            }
        }
        if (screen != null) {
            cl.addContext(new ScreenResolution((long) screen.widthPixels, (long) screen.heightPixels));
        }

        String versionCode = AppVersionUtils.getVersionCode(context);
        String versionName = AppVersionUtils.getVersionName(context);
        cl.addContext(new GameAppVersion(versionCode, versionName));

        cl.addContext(new GameSdkVersion(LoggerInitializer.sdkVersion));

        // Engagement is always reported as active at start.
        cl.addContext(new EngagementState(EngagementType.active));

        try {
            // The WebView lookup sits in a try block. Its exceptions are sent as an
            // ExceptionOccurred event with the exception message, and context setup goes on.
            PackageInfo webviewPackage = WebView.getCurrentWebViewPackage();
            if (webviewPackage != null) {
                String pkgName = webviewPackage.packageName;
                String pkgVersion = webviewPackage.versionName;

                StringBuilder sb = new StringBuilder(tag);
                sb.append(pkgName).append(versionSeparator).append(pkgVersion);
                Log.debug(LoggerInitializer.logTag2, sb.toString());

                // The package is added only when both name and version are known, though the debug
                // line above logs them either way.
                if (pkgName != null && pkgVersion != null) {
                    cl.addContext(new AndroidWebViewPackageInfo(pkgName, pkgVersion));
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, e.getMessage()));
        }

        String esn = PreferenceUtils.getString(context, LoggerInitializer.esnKey, null);
        // The ESN is added only when a non-empty one has been saved in preferences.
        if (!StringUtils.isEmpty(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }

    /**
     * Sets every static text field of this class through LoggerConfig.xorWithKey. The static
     * initializer calls it with false; with true, the assignments run twice.
     */
    public static void initStrings(boolean v) {
        if (v) {
            initStrings(false);
        }

        LoggerInitializer.windowService = LoggerConfig.xorWithKey("");
        LoggerInitializer.versionSeparator = LoggerConfig.xorWithKey("");
        LoggerInitializer.readFailedMessage = LoggerConfig.xorWithKey("");
        LoggerInitializer.startMessage = LoggerConfig.xorWithKey("");
        LoggerInitializer.logTag2 = LoggerConfig.xorWithKey("");
        LoggerInitializer.readingMessage = LoggerConfig.xorWithKey("");
        LoggerInitializer.crashInfoKey = LoggerConfig.xorWithKey("");
        LoggerInitializer.crashFoundMessage = LoggerConfig.xorWithKey("");
        LoggerInitializer.crashInfoLabel = LoggerConfig.xorWithKey("");
        LoggerInitializer.noCrashMessage = LoggerConfig.xorWithKey("");
        LoggerInitializer.sdkVersion = LoggerConfig.xorWithKey("");
        LoggerInitializer.esnKey = LoggerConfig.xorWithKey("");
        LoggerInitializer.contextPrefix = LoggerConfig.xorWithKey("");
        LoggerInitializer.logTag = LoggerConfig.xorWithKey("");
    }
}
