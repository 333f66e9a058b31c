/*
 * Callback that receives a CookieManager, so one cookie operation can be passed around and run on
 * it.
 */
package app.network;

import android.webkit.CookieManager;

public interface CookieManagerAction {
    void useManager(CookieManager manager);
}
