package crypto.keys;

/** Raw key bytes handed to a cipher or MAC. */
public final class XorBytes {
    public final byte[] data;

    public XorBytes(byte[] data) {
        this.data = data;
    }
}
