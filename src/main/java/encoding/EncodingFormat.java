package encoding;

/** The format messages are encoded in. */
public enum EncodingFormat {
    JSON
}
