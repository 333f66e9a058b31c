// Stand-in for the obfuscated Volley build: hands on to com.android.volley.toolbox.NoCache.
package com.netflix.android.volley.toolbox;

public class NoCache extends com.android.volley.toolbox.NoCache {
}
