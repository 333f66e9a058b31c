package app.social.webbridge;

import logging.BaseLogger;

public final class WebBridgeHelper extends BaseLogger {
    public static final WebBridgeHelper INSTANCE = new WebBridgeHelper();

    public WebBridgeHelper() {
        super("nf_WebBridgeHelper");
    }
}
