/*
 * Checks that a string is a web URL: empty input fails, then the lowercased text must fully match
 * Patterns.WEB_URL.
 */
package app.network;

import android.util.Patterns;

import com.netflix.mediaclient.util.StringUtils;

public abstract class UrlValidator {
    public static boolean isValidUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        return Patterns.WEB_URL.matcher(lowerUrl).matches();
    }
}
