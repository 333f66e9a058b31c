package json;

/** JSON text waiting to be read into a JsonObject2. */
public final class JsonTokenizer {
    public final String text;

    public JsonTokenizer(String text) {
        this.text = text;
    }
}
