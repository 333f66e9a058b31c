package bytes;

/** A digest whose running state can be copied and restored. */
public interface CopyableDigest {
}
