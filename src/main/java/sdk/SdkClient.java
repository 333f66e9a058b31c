package sdk;

import android.webkit.CookieManager;

/** Readies the SDK's HTTP client once: the cookie store that requests read and write their cookies in. */
public final class SdkClient {
    public static final SdkClient instance = new SdkClient();

    private volatile boolean initialized;

    private SdkClient() {
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        initialized = true;
    }
}
