package msl.message;

import app.config.CacheParams;

import com.netflix.msl.io.MslEncoderException;

import encoding.TrackRef;

/** Writes and reads the message objects of a session with the session's encoder. */
public final class PayloadEncoder {
    public final CacheParams encoder;

    public PayloadEncoder(CacheParams encoder) {
        this.encoder = encoder;
    }

    public TrackRef create() {
        return encoder.createObject();
    }

    public byte[] encode(TrackRef object) throws MslEncoderException {
        return encoder.encodeObject(object, null);
    }

    public TrackRef parse(byte[] data) throws MslEncoderException {
        return encoder.parseObject(data);
    }
}
