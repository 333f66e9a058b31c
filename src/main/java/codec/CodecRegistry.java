package codec;

/** Holds the codec that key and payload bytes are turned into text with. */
public final class CodecRegistry {
    public static Object codec;

    private CodecRegistry() {
    }

    public static synchronized void register(Object value) {
        codec = value;
    }
}
