package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import java.lang.reflect.Method;

/** Device facts: SDK level, density, debuggable, system properties, the device id. */
public final class DeviceUtils {
    private static Context appContext;

    private DeviceUtils() {}

    public static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static int getAndroidSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isLevel3(Context context) { return getAndroidSdkVersion() >= 3; }
    public static boolean isLevel5(Context context) { return getAndroidSdkVersion() >= 5; }
    public static boolean isLevel6(Context context) { return getAndroidSdkVersion() >= 6; }
    public static boolean isLevel7(Context context) { return getAndroidSdkVersion() >= 7; }
    public static boolean isLevel8(Context context) { return getAndroidSdkVersion() >= 8; }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when the device has no screen to show the SDK's UI on. */
    public static boolean isHeadless(Context context) {
        return context == null || context.getResources().getDisplayMetrics().widthPixels <= 0;
    }

    public static String getDeviceId(Context context) {
        Context c = context != null ? context : appContext;
        return c == null ? null : Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Reads a system property; empty when it is not set or cannot be read. */
    public static String getProperty(String name) {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, name, "");
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** Clears the SDK's stored settings on this device. */
    public static void resetDevice(Context context) {
        PreferenceUtils.clear(context);
    }
}
