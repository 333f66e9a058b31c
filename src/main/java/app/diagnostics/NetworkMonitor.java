/*
 * Reads the active network from ConnectivityManager and keeps the Logger's connection context in
 * step with it. Mobile and WiMAX map to MobileConnection, Wi-Fi to WifiConnection and Ethernet to
 * WiredConnection. A connected or connecting network adds its context, otherwise that context is
 * removed, and in both cases the other two connection contexts are removed. With no connectivity
 * service or no active network, all three contexts are removed. An unrecognised type is only
 * logged and leaves the contexts unchanged. Call it again whenever connectivity may have changed,
 * since it holds no state of its own.
 */
package app.diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.mediaclient.Log;

public final class NetworkMonitor {
    static String typePrefix;
    static String logTag;
    static String noActiveNetworkText;
    static String connectedPrefix;
    static String unknownTypeText;
    static String connectivityService;
    static String updateText;
    static String noNetworkText;

    static {
        NetworkMonitor.initStrings(false);
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            NetworkMonitor.initStrings(false);
        }

        NetworkMonitor.updateText = LoggerConfig.xorWithKey("");
        NetworkMonitor.logTag = LoggerConfig.xorWithKey("");
        NetworkMonitor.connectedPrefix = LoggerConfig.xorWithKey("");
        NetworkMonitor.typePrefix = LoggerConfig.xorWithKey("");
        NetworkMonitor.connectivityService = LoggerConfig.xorWithKey("");
        NetworkMonitor.noActiveNetworkText = LoggerConfig.xorWithKey("");
        NetworkMonitor.unknownTypeText = LoggerConfig.xorWithKey("");
        NetworkMonitor.noNetworkText = LoggerConfig.xorWithKey("");
    }

    public static void updateNetworkState(Context context) {
        // Switches to the application context so the system-service lookup is not tied to a
        // shorter-lived caller context.
        context = context.getApplicationContext();
        Log.debug(NetworkMonitor.logTag, NetworkMonitor.updateText);
        Object systemService = context.getApplicationContext().getSystemService(NetworkMonitor.connectivityService);
        if(systemService != null) {
            Object activeNetworkInfo = ((ConnectivityManager)systemService).getActiveNetworkInfo();
            if(activeNetworkInfo != null) {
                boolean connectedOrConnecting = ((NetworkInfo)activeNetworkInfo).isConnectedOrConnecting();
                int type = ((NetworkInfo)activeNetworkInfo).getType();
                // The guard skips building the message string when debug logging is off.
                if(Log.debugEnabled) {
                    Log.debug(NetworkMonitor.logTag, new StringBuilder(NetworkMonitor.connectedPrefix).append(connectedOrConnecting).append(NetworkMonitor.typePrefix).append(type).toString());
                }

                // ConnectivityManager types: 0 mobile, 6 WiMAX, 1 Wi-Fi, 9 Ethernet.
                switch(type) {
                    case 0: 
                    case 6: {
                        if(connectedOrConnecting) {
                            Logger.INSTANCE.addContext(new MobileConnection());
                        }
                        else {
                            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                        }

                        // Clearing the other two kinds means that after a mobile update no Wi-Fi
                        // or wired context remains.
                        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                        return;
                    }
                    // Example: a Wi-Fi network (type 1) that is still connecting adds a
                    // WifiConnection, then removes the Wired and Mobile contexts.
                    case 1: {
                        if(connectedOrConnecting) {
                            Logger.INSTANCE.addContext(new WifiConnection());
                        }
                        else {
                            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                        }

                        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                        return;
                    }
                    case 9: {
                        if(connectedOrConnecting) {
                            Logger.INSTANCE.addContext(new WiredConnection());
                        }
                        else {
                            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                        }

                        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                        return;
                    }
                    // Any other type, such as 7, only logs the number, and existing connection
                    // contexts stay as they were.
                    default: {
                        Log.debug(NetworkMonitor.logTag, new StringBuilder(NetworkMonitor.unknownTypeText).append(type).toString());
                        break;
                    }
                }

                return;
            }

            // A null active network means there is no network, so every connection context is
            // cleared.
            Log.warn(NetworkMonitor.logTag, NetworkMonitor.noActiveNetworkText);
            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
            return;
        }

        // If the connectivity service is unavailable, the state is unknown, and all connection
        // contexts are cleared as with no network.
        Log.warn(NetworkMonitor.logTag, NetworkMonitor.noNetworkText);
        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
    }
}
