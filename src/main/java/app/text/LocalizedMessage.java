package app.text;

import android.icu.text.MessageFormat;

import com.netflix.mediaclient.Log;

import java.util.LinkedHashMap;
import java.util.MissingResourceException;

import kotlin.Result;
import kotlin.ResultKt;

public final class LocalizedMessage {
    public static final LocalizedMessageFactory companion = new LocalizedMessageFactory(null);
    public final MessageFormat formatter;
    public final LinkedHashMap<String, Object> args = new LinkedHashMap<>();
    public final String pattern;

    static {
        new LocalizedMessage(LocalizedMessageFactory.decode(""));
    }

    public LocalizedMessage(String str) {
        this.pattern = str;
        this.formatter = new MessageFormat(str);
    }

    @Override
    public final String toString() {
        return format();
    }

    public final String format() {
        try {
            Object objFailure;
            try {
                Result.Companion resultCompanion = Result.Companion;
                objFailure = Result.constructor_impl(this.formatter.format(this.args));
            } catch (Throwable th2) {
                Result.Companion resultCompanion = Result.Companion;
                objFailure = Result.constructor_impl(ResultKt.createFailure(th2));
            }
            Throwable error = Result.exceptionOrNull_impl(objFailure);
            if (error != null) {
                String message = "Failed to string string:\n                                unformattedString = " + this.pattern
                        + "\n                                args = " + this.args;
                Log.debug(LocalizedMessageFactory.decode(""), message);
                if (error instanceof IllegalArgumentException || error instanceof MissingResourceException) {
                    throw error;
                }
                objFailure = this.pattern;
            }
            return (String) objFailure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
