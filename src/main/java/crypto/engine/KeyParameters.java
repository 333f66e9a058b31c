package crypto.engine;

import crypto.block.BlockProcessor;
import crypto.keys.XorBytes;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/** AES block engine keyed for encryption, the block cipher under CbcCipher. */
public final class KeyParameters implements BlockProcessor {
    private final AESEngine engine = new AESEngine();

    @Override
    public int processBlock(int inOff, byte[] in, byte[] out) {
        return engine.processBlock(in, inOff, out, 0);
    }

    @Override
    public int getBlockSize() {
        return engine.getBlockSize();
    }

    @Override
    public void init(XorBytes key) {
        engine.init(true, new KeyParameter(key.data));
    }

    @Override
    public void reset() {
        engine.reset();
    }
}
