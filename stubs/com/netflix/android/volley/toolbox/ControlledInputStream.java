// Stand-in for the obfuscated Volley build: the upload bandwidth limits (-1 for none).
package com.netflix.android.volley.toolbox;

public class ControlledInputStream {
    /** Bytes per second. */
    public static long b = -1L;
    /** Bytes per 25 ms slice. */
    public static long c;
}
