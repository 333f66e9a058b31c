package encoding;

import com.netflix.msl.io.MslEncoderException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Makes, encodes and parses the message layer's objects; the encoding is plain UTF-8 JSON. */
public class CryptoContext {
    public TrackRef createObject() {
        return new TrackRef();
    }

    public TrackRef newTrackRef() {
        return createObject();
    }

    public byte[] encodeObject(TrackRef object, EncodingFormat format) throws MslEncoderException {
        if (object == null) {
            throw new MslEncoderException("Nothing to encode.");
        }
        return object.map.toString().getBytes(StandardCharsets.UTF_8);
    }

    public TrackRef parseObject(byte[] encoding) throws MslEncoderException {
        try {
            return new TrackRef(new JSONObject(new String(encoding, StandardCharsets.UTF_8)));
        } catch (JSONException | NullPointerException e) {
            throw new MslEncoderException("Invalid encoding.", e);
        }
    }
}
