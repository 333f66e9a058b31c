package app.trigger;

/** What decodes the trigger package's hidden strings. */
public interface Decoder {
}
