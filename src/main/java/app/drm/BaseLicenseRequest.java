package app.drm;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.DrmUtilConstants;

import app.lifecycle2.ActivityTracker;
import app.deviceid.WidevineDeviceIdProvider;
import drmrequest.DrmRequest;
import drmrequest.DrmRequestTarget;
import app.drm2.KeyRequestResult;
import app.lifecycle2.DeviceIdStatuses;
import app.lifecycle2.ErrorCode;
import app.error.SecureToken;
import app.error.TokenId;
import app.error.TokenWrapper;
import app.keyexchange.AsymmetricKeyRequestData;
import app.deviceid.StatusCallback;

import java.util.HashMap;
import java.util.UUID;

public abstract class BaseLicenseRequest extends BaseDrmRequest
{
    public static final UUID WIDEVINE_UUID = DrmUtilConstants.WIDEVINE_UUID;
    /** The mode the string table is read in. */
    public final int tableKey = 1;
    
    public BaseLicenseRequest(final ActivityTracker activityTracker, final WidevineDeviceIdProvider provider, final DrmRequestSink sink, final StatusCallback callback) throws UnsupportedSchemeException {
        super(activityTracker, provider, sink, callback);
    }
    
    public final void closeSessionQuietly(byte[] openSession) {
        if (openSession == null) {
            return;
        }
        try {
            this.drmWrapper.closeSession(openSession);
        }
        catch (Throwable t) {
            Log.error(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""), t);
        }
    }
    
    // Opens a session and requests a key to find out whether the device still needs provisioning.
    public final void requestLicense(final boolean b) {
        byte[] retrySession = null;
        byte[] openSession = null;
        try {
            final DrmRequestTarget target = DrmRequestTarget.DEFAULT;
            openSession = this.drmWrapper.mediaDrm.openSession();
            final MediaDrm.KeyRequest keyRequest = this.drmWrapper.mediaDrm.getKeyRequest(openSession, ConstantBytes.EMPTY, WidevineDeviceProps.decodeString(""), 2, new HashMap<String, String>());
            new KeyRequestResult(keyRequest);
            this.drmWrapper.closeSession(openSession);
        }
        catch (NotProvisionedException ex) {
            this.closeSessionQuietly(openSession);
            ErrorCode c;
            if (!b) {
                Log.error(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""), ex);
                try {
                    this.startProvisioning(true);
                    return;
                }
                catch (Throwable t) {
                    Log.error(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""), t);
                    c = DeviceIdStatuses.PROVISIONING_ERROR;
                    this.sink.reportError(c.getStatusCode(), ex);
                }
            }
            else {
                c = DeviceIdStatuses.DRM_ERROR;
                this.sink.reportError(c.getStatusCode(), ex);
                Log.error(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""), ex);
            }
            this.callback.onError(c);
            return;
        }
        catch (Throwable t2) {
            this.closeSessionQuietly(openSession);
            if (!this.shouldRetry(t2)) {
                Log.error(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""), t2);
                this.callback.onError(DeviceIdStatuses.DRM_ERROR);
                return;
            }
            try {
                final DrmRequestTarget target = DrmRequestTarget.DEFAULT;
                retrySession = this.drmWrapper.mediaDrm.openSession();
                this.drmWrapper.createKeyRequest(retrySession, ConstantBytes.EMPTY, new HashMap<String, String>());
                this.drmWrapper.closeSession(retrySession);
            }
            catch (Throwable t) {
                this.closeSessionQuietly(retrySession);
                Log.error(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""), t2);
                this.callback.onError(DeviceIdStatuses.DRM_ERROR);
                return;
            }
            Log.debug(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""));
        }
        Log.debug(WidevineDeviceProps.decodeString(""), WidevineDeviceProps.decodeString(""));
        this.callback.onRetry();
    }
    
    public final void startProvisioning(final boolean b) {
        DrmRequest drmRequestUrl;
        try {
            drmRequestUrl = this.drmWrapper.createProvisionRequest();
        }
        catch (Throwable t) {
            if (!this.shouldRetry(t)) {
                throw t;
            }
            drmRequestUrl = this.drmWrapper.createProvisionRequest();
        }
        new ProvisionRequest(drmRequestUrl, new ProvisionResponseHandler(this, drmRequestUrl, b)).execute(new Void[0]);
    }

    /**
     * The key request the message layer's key exchange sends: a new device session (the token's id)
     * and the request made in it (the token's bytes).
     */
    public TokenWrapper getToken() {
        byte[] sessionId = drmWrapper.openSession();
        KeyRequestResult request = drmWrapper.createKeyRequest(sessionId, EMPTY, new HashMap<String, String>());
        SecureToken token = new SecureToken();
        token.id = new TokenId(sessionId);
        token.bytes = request.keyRequest.getData();
        return new TokenWrapper(token);
    }

    /**
     * Hands the server's key response to the session of the key request. The keys' token names the
     * stored key set (its id, which restoreKey takes back) and the session they are open in (its bytes).
     */
    public SecureToken exchangeKeys(AsymmetricKeyRequestData request, byte[] keyResponse) {
        byte[] sessionId = ((TokenWrapper) request).token.id.rawBytes;
        SecureToken token = new SecureToken();
        token.id = new TokenId(drmWrapper.provideKeyResponse(sessionId, keyResponse));
        token.bytes = sessionId;
        return token;
    }
}
