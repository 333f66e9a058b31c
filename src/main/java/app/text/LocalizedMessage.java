/*
 * Wraps an ICU MessageFormat pattern together with an insertion-ordered map of named arguments,
 * and formats on demand; toString formats too. The static format and clear methods forward to the
 * companion factory. A formatting failure is logged with the pattern and the arguments.
 * IllegalArgumentException and MissingResourceException then propagate, and any other failure
 * returns the raw pattern.
 */
package app.text;

import android.icu.text.MessageFormat;

import com.netflix.mediaclient.Log;

import java.util.LinkedHashMap;
import java.util.MissingResourceException;


public final class LocalizedMessage {
    public static final LocalizedMessageFactory companion = new LocalizedMessageFactory(null);
    public final MessageFormat formatter;
    /**
     * Callers fill this map. The map is passed to MessageFormat as named arguments, which are
     * looked up by name, not by position.
     */
    public final LinkedHashMap<String, Object> args = new LinkedHashMap<>();
    public final String pattern;

    static {
        // Built when the class loads and then discarded. If MessageFormat rejects this pattern,
        // class initialization fails.
        new LocalizedMessage(LocalizedMessageFactory.decode(""));
    }

    public static String format(int resId, android.content.Context context, kotlin.Pair<String, ?>... args) {
        return companion.format(resId, context, args);
    }

    public static void clear() {
        companion.clear();
    }

    public LocalizedMessage(String str) {
        this.pattern = str;
        // The pattern is parsed once, here; a malformed pattern throws IllegalArgumentException
        // from this constructor.
        this.formatter = new MessageFormat(str);
    }

    @Override
    public final String toString() {
        return format();
    }

    public final String format() {
        try {
            Object objFailure;
            Throwable error = null;
            // Catches every Throwable, Errors included, so the choice below can rethrow or fall
            // back.
            try {
                objFailure = this.formatter.format(this.args);
            } catch (Throwable th2) {
                objFailure = null;
                error = th2;
            }
            if (error != null) {
                String message = "Failed to string string:\n                                unformattedString = " + this.pattern
                        + "\n                                args = " + this.args;
                Log.debug(LocalizedMessageFactory.decode(""), message);
                // Only these two types propagate; any other failure, such as a wrong argument
                // type, falls back to the unformatted pattern.
                if (error instanceof IllegalArgumentException || error instanceof MissingResourceException) {
                    throw error;
                }
                objFailure = this.pattern;
            }
            return (String) objFailure;
        } catch (Throwable thrown) {
            // This outer catch sees only the rethrow above. sneakyThrow passes that same object on
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable is thrown as is.
        // The RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
