/*
 * Wraps one Android MediaDrm instance per scheme UUID and exposes session, key, provisioning,
 * crypto and property calls on it. The algorithm names, MIME type, property pair and error text it
 * passes along are static strings that initStatics fills when the class loads, before any instance
 * exists. Checked exceptions from openSession, getKeyRequest and provideKeyResponse escape
 * unchecked through sneakyThrow. close releases the native MediaDrm, after which the instance is
 * no longer usable.
 */
package app.drm2;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import drm.DrmEventListener;
import drmrequest.DrmRequest;
import drm.DrmSchemeHolder;
import java.util.HashMap;
import java.util.UUID;

public class MediaDrmWrapper implements DrmSchemeHolder {
    public final MediaDrm mediaDrm;

    public MediaDrmWrapper(UUID schemeUUID) throws UnsupportedSchemeException {
        // A null UUID is rejected here with IllegalStateException and never reaches the MediaDrm
        // constructor.
        if (schemeUUID == null) {
            throw new IllegalStateException(error2);
        }

        mediaDrm = new MediaDrm(schemeUUID);
    }

    public final KeyRequestResult createKeyRequest(byte[] sessionId, byte[] data, HashMap<String, String> hashMap) {
        try {
            return new KeyRequestResult(mediaDrm.getKeyRequest(sessionId, data, mimeType, 2, hashMap));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final DrmRequest createProvisionRequest() {
        return new ProvisionRequestAdapter(this, mediaDrm.getProvisionRequest());
    }

    public final CryptoSession createCryptoSession(byte[] sessionId) {
        return new CryptoSession(this, mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    public final byte[] getPropertyBytes(String str) {
        return mediaDrm.getPropertyByteArray(str);
    }

    public final String getPropertyString(String str) {
        return mediaDrm.getPropertyString(str);
    }

    /**
     * IllegalStateException from closing is swallowed, so closeSession never fails for that
     * reason.
     */
    public final void closeSession(byte[] sessionId) {
        try {
            mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException e) {}
    }

    public final byte[] openSession() {
        try {
            return mediaDrm.openSession();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void setDefaultProperties() {
        mediaDrm.setPropertyString(propertyName, propertyValue);
    }

    public final byte[] provideKeyResponse(byte[] sessionId, byte[] response) {
        try {
            return mediaDrm.provideKeyResponse(sessionId, response);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void removeKeys(byte[] sessionId) {
        mediaDrm.removeKeys(sessionId);
    }

    public final void setEventListener(DrmEventListener eventListener) {
        MediaDrmEventAdapter mediaDrmEventAdapter;
        // Passing null installs a null listener on MediaDrm, which stops event delivery.
        if (eventListener == null) {
            mediaDrmEventAdapter = null;
        } else {
            mediaDrmEventAdapter = new MediaDrmEventAdapter(this, eventListener);
        }
        mediaDrm.setOnEventListener(mediaDrmEventAdapter);
    }

    @Override
    public void close() {
        mediaDrm.release();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    static String cipherAlgorithm;
    static String macAlgorithm;
    static String propertyName;
    static String propertyValue;
    static String error2;
    static String mimeType;

    static {
        initStatics(false);
    }

    public static void initStatics(boolean skipCheck) {
        // With true the body runs twice, once through the recursive call and once below; with
        // false it runs once.
        if (skipCheck) {
            initStatics(false);
        }
        cipherAlgorithm = DrmStringDecoder.decode("");
        error2 = DrmStringDecoder.decode("");
        macAlgorithm = DrmStringDecoder.decode("");
        propertyValue = DrmStringDecoder.decode("");
        mimeType = DrmStringDecoder.decode("");
        propertyName = DrmStringDecoder.decode("");
    }
}
