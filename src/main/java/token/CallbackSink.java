package token;

/** Where the message layer's stores report back to (the logging session manager is one). */
public interface CallbackSink {
}
