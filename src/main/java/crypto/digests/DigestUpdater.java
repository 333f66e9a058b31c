package crypto.digests;

/** Takes bytes into a running digest. */
public interface DigestUpdater {
    void update(byte[] in, int off, int len);
}
