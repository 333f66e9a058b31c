package com.netflix.mediaclient;

import java.util.Arrays;

/** The SDK's logger: a tag, then message parts (and throwables), handed on to android.util.Log. */
public final class Log {
    public static boolean enabled = true;
    public static boolean debugEnabled = true;
    public static boolean isDebugEnabled = true;
    public static boolean b = true;

    private Log() {}

    public static boolean isLoggable() {
        return enabled;
    }

    private static int write(int priority, boolean format, Object[] args) {
        if (!enabled || args == null || args.length == 0) return 0;
        String tag = String.valueOf(args[0]);
        Throwable thrown = null;
        StringBuilder msg = new StringBuilder();
        Object[] rest = Arrays.copyOfRange(args, 1, args.length);
        if (format && rest.length > 0 && rest[0] instanceof String) {
            Object[] fargs = Arrays.copyOfRange(rest, 1, rest.length);
            if (fargs.length == 1 && fargs[0] instanceof Object[]) fargs = (Object[]) fargs[0];
            try {
                msg.append(String.format((String) rest[0], fargs));
            } catch (RuntimeException e) {
                msg.append(rest[0]).append(' ').append(Arrays.deepToString(fargs));
            }
            for (Object o : fargs) if (o instanceof Throwable) thrown = (Throwable) o;
        } else {
            for (Object o : rest) {
                if (o instanceof Throwable) { thrown = (Throwable) o; continue; }
                if (msg.length() > 0) msg.append(' ');
                msg.append(o instanceof Object[] ? Arrays.deepToString((Object[]) o) : String.valueOf(o));
            }
        }
        if (args[0] instanceof Throwable) { thrown = (Throwable) args[0]; tag = "nf_log"; }
        if (thrown != null) msg.append('\n').append(getStackTraceString(thrown));
        return android.util.Log.println(priority, tag, msg.toString());
    }

    public static String getStackTraceString(Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    public static String stackTraceOf(Throwable t) {
        return getStackTraceString(t);
    }

    public static String a(Throwable t) {
        return getStackTraceString(t);
    }

    public static int exception(Throwable t) {
        return write(android.util.Log.ERROR, false, new Object[] {"nf_log", t});
    }

    public static int verbose(Object... args) { return write(android.util.Log.VERBOSE, false, args); }
    public static int printVerbose(Object... args) { return write(android.util.Log.VERBOSE, false, args); }
    public static int print(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int printDetail(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int log(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int debug(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int d(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int a(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int f(Object... args) { return write(android.util.Log.DEBUG, false, args); }
    public static int info(Object... args) { return write(android.util.Log.INFO, false, args); }
    public static int i(Object... args) { return write(android.util.Log.INFO, false, args); }
    public static int warn(Object... args) { return write(android.util.Log.WARN, false, args); }
    public static int w(Object... args) { return write(android.util.Log.WARN, false, args); }
    public static void c(Object... args) { write(android.util.Log.WARN, false, args); }
    public static int error(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int e(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int b(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int severe(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int printError(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int debugError(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int exception(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int logException(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int formatted(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int errorWithArgs(Object... args) { return write(android.util.Log.ERROR, false, args); }
    public static int debugFormat(Object... args) { return write(android.util.Log.DEBUG, true, args); }
    public static int debugf(Object... args) { return write(android.util.Log.DEBUG, true, args); }
    public static int logFormat(Object... args) { return write(android.util.Log.DEBUG, true, args); }
    public static int printFormat(Object... args) { return write(android.util.Log.DEBUG, true, args); }
    public static int infoFormat(Object... args) { return write(android.util.Log.INFO, true, args); }
    public static int errorFormat(Object... args) { return write(android.util.Log.ERROR, true, args); }
    public static int errorf(Object... args) { return write(android.util.Log.ERROR, true, args); }
    public static int debugErrorFormat(Object... args) { return write(android.util.Log.ERROR, true, args); }
    public static int exceptionFormat(Object... args) { return write(android.util.Log.ERROR, true, args); }
    public static int printErrorFormat(Object... args) { return write(android.util.Log.ERROR, true, args); }
}
