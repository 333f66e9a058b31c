package encoding;

import android.util.Base64;

import com.netflix.msl.io.MslEncoderException;

import org.json.JSONException;
import org.json.JSONObject;

/** An object of the message layer: named values, bytes kept as Base64 text. */
public class TrackRef {
    final JSONObject map;

    public TrackRef() {
        this(new JSONObject());
    }

    TrackRef(JSONObject map) {
        this.map = map;
    }

    public TrackRef put(Object value, String key) {
        try {
            if (value instanceof byte[]) {
                value = Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
            } else if (value instanceof TrackRef) {
                value = ((TrackRef) value).map;
            } else if (value instanceof Encodable) {
                value = ((Encodable) value).toObject(new CryptoContext(), EncodingFormat.JSON).map;
            }
            map.put(key, value);
            return this;
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public TrackRef put(byte[] value, String key) {
        return put((Object) value, key);
    }

    public TrackRef put(int value, String key) {
        return put((Object) value, key);
    }

    public TrackRef put(TrackRef value, String key) {
        return put((Object) value, key);
    }

    public boolean has(String key) {
        return map.has(key);
    }

    public String getString(String key) throws MslEncoderException {
        try {
            return map.getString(key);
        } catch (JSONException e) {
            throw new MslEncoderException(key, e);
        }
    }

    public String optString(String key) {
        return map.has(key) ? map.optString(key) : null;
    }

    public int getInt(String key) throws MslEncoderException {
        try {
            return map.getInt(key);
        } catch (JSONException e) {
            throw new MslEncoderException(key, e);
        }
    }

    public long getLong(String key) throws MslEncoderException {
        try {
            return map.getLong(key);
        } catch (JSONException e) {
            throw new MslEncoderException(key, e);
        }
    }

    public byte[] getBytes(String key) throws MslEncoderException {
        try {
            return Base64.decode(getString(key), Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new MslEncoderException(key, e);
        }
    }

    public byte[] optBytes(String key) throws MslEncoderException {
        return map.has(key) && !map.isNull(key) ? getBytes(key) : null;
    }

    public byte[] getOptionalBytes(String key) throws MslEncoderException {
        return optBytes(key);
    }

    public TrackRef getObject(String key, CryptoContext cryptoContext) throws MslEncoderException {
        JSONObject inner = map.optJSONObject(key);
        if (inner == null) {
            throw new MslEncoderException(key);
        }
        return new TrackRef(inner);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
