package app.request;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import msl.volley.MslHurlStack;

public final class Interceptors extends InterceptingNetwork {

    public static final CopyOnWriteArrayList LISTENERS = new CopyOnWriteArrayList<>();

    public Interceptors(Context context, MslHurlStack orig) {
        super(context, orig);
    }

    public static char[] BUFF;

    // Hidden strings stay as they are (the house rules forbid decoding them), like UnityPlayerActivity.adjustValue.
    public static String decode(String s) {
        return s;
    }

    // Builds the XOR table once, then XORs each char of the input with it.
    public static String unscramble(String sIn) {
        final int n = (0xFFFF >> 1);
        int ss = 3;
        if (BUFF == null) {
            BUFF = new char[n];
            for (int i = 0; i < n; ++i) {
                ss = ss + (ss ^ i) + 13;
                ss = ss % 63;
                BUFF[i] = (char) ss;
            }
        }
        char[] dc = new char[sIn.length()];
        char[] sc = sIn.toCharArray();
        for (int i = 0; i < sIn.length(); ++i) {
            dc[i] += (char) (sc[i] ^ BUFF[i]);
        }
        return new String(dc);
    }
}
