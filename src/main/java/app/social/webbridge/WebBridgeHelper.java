/*
 * Builds JavaScript snippets that call the page's bridge object. One snippet initializes it with a
 * config; the others open a view described by a ViewRequest. Each snippet is plain string
 * concatenation, so the toString of the config or request is inserted directly as the call
 * argument.
 */
package app.social.webbridge;

import json.JsonObject2;
import logging.BaseLogger;

public final class WebBridgeHelper extends BaseLogger {
    /**
     * Shared instance; the static script builders do not use it.
     */
    public static final WebBridgeHelper INSTANCE = new WebBridgeHelper();

    public WebBridgeHelper() {
        super("nf_WebBridgeHelper");
    }

    // The page's bridge object the scripts below call into (the page calls back through "nfandroid").
    private static final String PAGE_BRIDGE = "window.webBridge";

    /**
     * initConfig is inserted through its toString; a null config gives the text "null".
     */
    public static String getInitWebBridgeScript(SocialInitConfig initConfig) {
        return PAGE_BRIDGE + ".init(" + initConfig + ");";
    }

    public static String getOpenFriendsListScript() {
        return openViewScript(new ViewRequest(WebBridgeView.FRIENDS_LIST, null));
    }

    public static String getOpenSocialActionSheetScript(String playerId) {
        JsonObject2 params = new JsonObject2();
        // The JsonObject2 put call takes the value first and the key second, so the player id is
        // stored under "playerId".
        params.put(playerId, "playerId");
        return openViewScript(new ViewRequest(WebBridgeView.SOCIAL_ACTION_SHEET, params));
    }

    /**
     * Both open-view scripts go through here, differing only in the view and parameters of the
     * request.
     */
    private static String openViewScript(ViewRequest request) {
        return PAGE_BRIDGE + ".openView(" + request + ");";
    }
}
