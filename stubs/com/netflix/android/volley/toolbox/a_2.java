// Stand-in for the obfuscated Volley build's string helper: joins a text and a value, as its callers read it.
package com.netflix.android.volley.toolbox;

public final class a_2 {
    private a_2() {}

    public static String a(String text, Object value) {
        return text + value;
    }
}
