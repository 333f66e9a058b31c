package app.drm;

import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import app.deviceid.ClientAgent;
import app.error.SecureToken;
import app.error.TokenId;
import app.drm2.MediaDrmWrapper;
import app.drm2.ModernDrmSession;
import app.lifecycle2.ActivityTracker;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.DrmUtilConstants;

import crypto.LicenseManager;
import drm.DrmEventListener;

import java.util.ArrayList;
import java.util.List;


/** A request to the Widevine device: owns the device and hears its events. */
public abstract class BaseDrmRequest implements DrmEventListener, ConstantBytes {
    public static final String TAG = WidevineDeviceProps.decodeString("");
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final ActivityTracker activityTracker;
    public final ClientAgent provider;
    public final DrmRequestSink sink;
    public final ResultCallback callback;
    public final MediaDrmWrapper drmWrapper;
    /** The tokens restoreKey opened a session for, and whether releaseKeys has closed those sessions. */
    public final List<SecureToken> restoredTokens = new ArrayList<>();
    public boolean keysReleased;

    public BaseDrmRequest(ActivityTracker activityTracker, ClientAgent provider, DrmRequestSink sink, ResultCallback callback) throws UnsupportedSchemeException {
        this.activityTracker = activityTracker;
        this.provider = provider;
        this.sink = sink;
        this.callback = callback;
        if (DeviceUtils.getAndroidSdkVersion() >= 28) {
            this.drmWrapper = new ModernDrmSession(DrmUtilConstants.WIDEVINE_UUID);
        } else {
            this.drmWrapper = new MediaDrmWrapper(DrmUtilConstants.WIDEVINE_UUID);
        }
        this.drmWrapper.setEventListener(this);
    }

    /** A busy or reset device, or one in a passing bad state, is asked once more. */
    public boolean shouldRetry(Throwable error) {
        return error instanceof MediaDrm.MediaDrmStateException || error instanceof ResourceBusyException
                || error instanceof MediaDrmResetException;
    }

    /** Opens a new session on a stored key set; the token is kept for releaseKeys and restoreKeys. */
    public SecureToken restoreKey(TokenId keySetId) throws RestoreKeyFailedException {
        SecureToken token = new SecureToken();
        token.id = keySetId;
        token.sessionId = openRestoredSession(keySetId);
        synchronized (this) {
            restoredTokens.add(token);
        }
        return token;
    }

    private byte[] openRestoredSession(TokenId keySetId) throws RestoreKeyFailedException {
        byte[] sessionId = null;
        try {
            sessionId = drmWrapper.openSession();
            drmWrapper.mediaDrm.restoreKeys(sessionId, keySetId.rawBytes);
        } catch (Throwable t) {
            if (sessionId != null) {
                drmWrapper.closeSession(sessionId);
            }
            throw new RestoreKeyFailedException(keySetId.value, t);
        }
        return sessionId;
    }

    /** Closes the sessions of the restored key sets while the app is away; the key sets stay stored. */
    public synchronized void releaseKeys() {
        if (keysReleased) {
            return;
        }
        keysReleased = true;
        for (SecureToken token : restoredTokens) {
            drmWrapper.closeSession(token.sessionId);
            token.sessionId = null;
            token.cachedSession = null;
        }
    }

    /** Opens a session on each key set that releaseKeys closed. */
    public synchronized void restoreKeys() throws RestoreKeyFailedException {
        if (!keysReleased) {
            return;
        }
        for (SecureToken token : restoredTokens) {
            if (token.sessionId == null) {
                token.sessionId = openRestoredSession(token.id);
            }
        }
        keysReleased = false;
    }

    /** Releases the stored key set of the token (its id); a device that refuses is logged. */
    public void releaseKeys(SecureToken token) {
        if (token == null || token.id == null) {
            return;
        }
        synchronized (this) {
            restoredTokens.remove(token);
        }
        try {
            drmWrapper.removeKeys(token.id.rawBytes);
        } catch (Exception e) {
            Log.error(TAG, "DRM keys not released", e);
        }
    }

    /** The crypto session on the token's keys, opened once and kept on the token. */
    public LicenseManager getSession(SecureToken token) {
        if (token.cachedSession == null) {
            token.cachedSession = new LicenseManager(drmWrapper.createCryptoSession(token.sessionId));
        }
        return token.cachedSession;
    }

    /** Deciphers with the key keyId (MslCryptoWrapper.encryptData, which the crypto context's decrypt calls). */
    public byte[] encrypt(SecureToken token, TokenId keyId, byte[] data, byte[] iv) {
        return getSession(token).decipher(keyId.rawBytes, data, iv);
    }

    /** Enciphers with the key keyId (MslCryptoWrapper.signData, which the crypto context's encrypt calls). */
    public byte[] sign(SecureToken token, TokenId keyId, byte[] data, byte[] iv) {
        return getSession(token).encipher(keyId.rawBytes, data, iv);
    }

    /** A call that failed again after its retry is reported; the caller goes on without a result. */
    public boolean handleRetryFailure(Throwable error) {
        Log.error(TAG, "DRM call failed after a retry", error);
        sink.reportError(StatusCode.DRM_FAILURE, error);
        return true;
    }

    public void onEvent(MediaDrmWrapper drm, byte[] sessionId, int event, int extra, byte[] data) {
        Log.debug(TAG, "DRM event " + event + " (" + extra + ")");
    }
}
