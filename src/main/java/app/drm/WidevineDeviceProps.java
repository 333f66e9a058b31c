package app.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.DrmUtilConstants;
import com.netflix.mediaclient.util.StringUtils;

import drm.DrmSchemeHolder;
import app.drm2.MediaDrmWrapper;
import app.drm2.ModernDrmSession;

import java.util.UUID;

public final class WidevineDeviceProps
{
    static String byteArrayLogMessage;
    static String byteArrayPropertyName;
    static String cryptoCheckFailedMessage;
    public static char[] decodeTable;
    static String deviceLogTag;
    static String elapsedLogMessage;
    static String emptyByteArrayMessage;
    static String emptyPropertyMessage;
    static String invalidValueMessage;
    static String logTag;
    static String notSupportedMessage;
    static String openSessionMessage;
    static String stringPropertyLogMessage;
    static String stringPropertyName;
    static String rejectedPropertyValue;
    public byte[] byteProperty;
    public String propertyValue;
    
    static {
        initFields(false);
    }
    
    public static String decodeString(final String s) {
        // The key table is built once and XORed position by position with the input.
        if (WidevineDeviceProps.decodeTable == null) {
            WidevineDeviceProps.decodeTable = new char[32767];
            char c = '\u0003';
            for (int i = 0; i < 32767; ++i) {
                c = (char)((c + (c ^ i) + 96) % 63);
                WidevineDeviceProps.decodeTable[i] = c;
            }
        }
        final char[] array = new char[s.length()];
        final char[] charArray = s.toCharArray();
        for (int j = 0; j < s.length(); ++j) {
            array[j] += (char)(charArray[j] ^ WidevineDeviceProps.decodeTable[j]);
        }
        return new String(array);
    }
    
    public static void initFields(final boolean b) {
        if (b) {
            initFields(false);
        }
        WidevineDeviceProps.stringPropertyName = decodeString("");
        WidevineDeviceProps.emptyByteArrayMessage = decodeString("");
        WidevineDeviceProps.logTag = decodeString("");
        WidevineDeviceProps.byteArrayPropertyName = decodeString("");
        WidevineDeviceProps.stringPropertyLogMessage = decodeString("");
        WidevineDeviceProps.rejectedPropertyValue = decodeString("");
        WidevineDeviceProps.notSupportedMessage = decodeString("");
        WidevineDeviceProps.openSessionMessage = decodeString("");
        WidevineDeviceProps.invalidValueMessage = decodeString("");
        WidevineDeviceProps.cryptoCheckFailedMessage = decodeString("");
        WidevineDeviceProps.elapsedLogMessage = decodeString("");
        WidevineDeviceProps.emptyPropertyMessage = decodeString("");
        WidevineDeviceProps.deviceLogTag = decodeString("");
        WidevineDeviceProps.byteArrayLogMessage = decodeString("");
    }
    
    public final void checkWidevineSupport() throws UnsupportedSchemeException, WidevineNotSupportedException, WidevinePluginBadStateException {
        try {
            if (!MediaDrm.isCryptoSchemeSupported(DrmSchemeHolder.SCHEME_UUID)) {
                throw new WidevineNotSupportedException(WidevineDeviceProps.notSupportedMessage);
            }
        }
        catch (Exception ex) {
            throw new WidevineNotSupportedException(WidevineDeviceProps.cryptoCheckFailedMessage);
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final UUID uuid = DrmUtilConstants.WIDEVINE_UUID;
        MediaDrmWrapper mediaDrmWrapper;
        if (DeviceUtils.getAndroidSdkVersion() >= 28) {
            mediaDrmWrapper = new ModernDrmSession(uuid);
        }
        else {
            mediaDrmWrapper = new MediaDrmWrapper(uuid);
        }
        Log.debug(WidevineDeviceProps.logTag, WidevineDeviceProps.openSessionMessage);
        mediaDrmWrapper.openSession();
        final String s;
        try {
            final long elapsedRealtime2 = SystemClock.elapsedRealtime();
            s = mediaDrmWrapper.mediaDrm.getPropertyString(WidevineDeviceProps.stringPropertyName);
            Log.debug(WidevineDeviceProps.deviceLogTag, WidevineDeviceProps.stringPropertyLogMessage, s, SystemClock.elapsedRealtime() - elapsedRealtime2);
        }
        catch (Throwable t2) {
            throw new IllegalStateException(t2);
        }
        this.propertyValue = s;
        final byte[] propertyBytes;
        try {
            final long elapsedRealtime3 = SystemClock.elapsedRealtime();
            propertyBytes = mediaDrmWrapper.mediaDrm.getPropertyByteArray(WidevineDeviceProps.byteArrayPropertyName);
            Log.debug(WidevineDeviceProps.deviceLogTag, WidevineDeviceProps.byteArrayLogMessage, SystemClock.elapsedRealtime() - elapsedRealtime3);
        }
        catch (Throwable t) {
            throw new IllegalStateException(t);
        }
        this.byteProperty = propertyBytes;
        mediaDrmWrapper.close();
        Log.debug(WidevineDeviceProps.deviceLogTag, WidevineDeviceProps.elapsedLogMessage, SystemClock.elapsedRealtime() - elapsedRealtime);
        if (StringUtils.isEmpty(this.propertyValue)) {
            throw new WidevinePluginBadStateException(WidevineDeviceProps.emptyPropertyMessage);
        }
        if (this.byteProperty.length <= 0) {
            throw new WidevinePluginBadStateException(WidevineDeviceProps.emptyByteArrayMessage);
        }
        if (WidevineDeviceProps.rejectedPropertyValue.equals(this.propertyValue)) {
            throw new WidevinePluginBadStateException(WidevineDeviceProps.invalidValueMessage);
        }
    }
}
