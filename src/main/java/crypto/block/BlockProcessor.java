package crypto.block;

import crypto.keys.XorBytes;

/** A block cipher: keyed by init, then one block at a time. */
public interface BlockProcessor {
    int processBlock(int inOff, byte[] in, byte[] out);

    int getBlockSize();

    void init(XorBytes key);

    void reset();
}
