package crypto.digests;

import bytes.CopyableDigest;
import crypto.core.MacBase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-1 digest (20 bytes) whose running state can be copied, as HmacGenerator expects. */
public class StatefulDigest implements MacBase, DigestUpdater, CopyableDigest {
    private String algorithm;
    private MessageDigest md;

    public StatefulDigest() {
        this("SHA-1");
    }

    public StatefulDigest(String algorithm) {
        this.algorithm = algorithm;
        try {
            this.md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    public StatefulDigest(StatefulDigest other) {
        this.algorithm = other.algorithm;
        this.md = copyOf(other.md);
    }

    private static MessageDigest copyOf(MessageDigest source) {
        try {
            return (MessageDigest) source.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void update(byte[] in, int off, int len) {
        md.update(in, off, len);
    }

    public void reset() {
        md.reset();
    }

    public int doFinal(byte[] out, int outOff) {
        byte[] digest = md.digest();
        System.arraycopy(digest, 0, out, outOff, digest.length);
        return digest.length;
    }

    /** Takes the algorithm of the source digest. */
    public void copyBaseState(DigestUpdater source) {
        if (source instanceof StatefulDigest) {
            this.algorithm = ((StatefulDigest) source).algorithm;
        }
    }

    /** Takes the running state of the source digest. */
    public void restoreState(StatefulDigest source) {
        this.md = copyOf(source.md);
    }
}
