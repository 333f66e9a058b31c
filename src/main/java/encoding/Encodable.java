package encoding;

import com.netflix.msl.io.MslEncoderException;

/** A value that encodes itself as an object of the message layer. */
public interface Encodable {
    TrackRef toObject(CryptoContext cryptoContext, EncodingFormat format);

    byte[] toEncoding(CryptoContext cryptoContext, EncodingFormat format) throws MslEncoderException;
}
