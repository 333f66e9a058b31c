// Stand-in for the obfuscated Volley build: hands on to com.android.volley.toolbox.HttpHeaderParser.
package com.netflix.android.volley.toolbox;

import java.util.Map;

public class HttpHeaderParser {
    public static String parseCharset(Map<String, String> headers) {
        return com.android.volley.toolbox.HttpHeaderParser.parseCharset(headers);
    }
}
