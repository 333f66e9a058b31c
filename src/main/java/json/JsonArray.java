package json;

import java.util.ArrayList;

/** An ordered list of JSON values; items and values are the same list. */
public final class JsonArray {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<Object> values = items;

    public JsonArray() {
    }

    public JsonArray(java.util.Collection<?> values) {
        items.addAll(values);
    }

    public JsonObject2 optJsonObject(int index) {
        Object value = index >= 0 && index < items.size() ? items.get(index) : null;
        return value instanceof JsonObject2 ? (JsonObject2) value : null;
    }

    @Override
    public String toString() {
        return JsonObject2.toJson(this).toString();
    }
}
