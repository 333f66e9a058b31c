/*
 * Contract for a web view host: setListener takes the social init config and setupWebView takes a
 * URL.
 */
package app.social.webbridge;

public interface WebViewBridge {
    void setListener(SocialInitConfig config);
    void setupWebView(final String url);
}
