/*
 * Applies cipher-block chaining on top of a wrapped block processor with 16-byte blocks.
 * Encrypting XORs each input block into the running IV, encrypts that IV and keeps the ciphertext
 * as the next IV. Decrypting decrypts a block, XORs the result with the running IV and keeps the
 * input block as the next IV. init selects encryption and restarts the chain, and reset copies
 * initialIv back. A static helper maps strings through a lazily built character table.
 */
package crypto;

import com.unity3d.player.UnityPlayerActivity;

import crypto.block.BlockProcessor;
import crypto.engine.KeyParameters;
import crypto.keys.XorBytes;

import org.bouncycastle.crypto.DataLengthException;

public final class CbcCipher implements BlockProcessor {

    public byte[] savedBlock;
    public final byte[] initialIv;
    public final BlockProcessor cipher;
    public boolean encrypting;
    public final int blockSize;
    public byte[] currentIv;

    public CbcCipher(KeyParameters keyParameters) {
        this.cipher = keyParameters;
        this.blockSize = 16;
        this.initialIv = new byte[this.blockSize];
        this.currentIv = new byte[this.blockSize];
        this.savedBlock = new byte[this.blockSize];
    }

    @Override
    public final int processBlock(int inOff, byte[] in, byte[] out) {
        String message = UnityPlayerActivity.adjustValue("");
        if (this.encrypting) {
            // The whole block must fit: with an input of length 32, offset 16 passes, while offset
            // 17 needs 33 bytes and throws DataLengthException.
            if (this.blockSize + inOff > in.length) {
                throw new DataLengthException(message);
            }
            // Chain: XOR the input block into the running IV before encrypting it.
            for (int j = 0; j < this.blockSize; j++) {
                byte[] iv = this.currentIv;
                iv[j] = (byte) (iv[j] ^ in[inOff + j]);
            }
            byte[] iv = this.currentIv;
            int result = this.cipher.processBlock(0, iv, out);
            // Output sits at out[0..15], and copying it into currentIv chains the next block to
            // this ciphertext.
            System.arraycopy(out, 0, this.currentIv, 0, this.currentIv.length);
            return result;
        }
        if (inOff + this.blockSize > in.length) {
            throw new DataLengthException(message);
        }
        // The block is copied before decrypting so the ciphertext survives even when out and in
        // are the same array at offset 0.
        System.arraycopy(in, inOff, this.savedBlock, 0, this.blockSize);
        int result = this.cipher.processBlock(inOff, in, out);
        for (int j = 0; j < this.blockSize; j++) {
            out[j] = (byte) (out[j] ^ this.currentIv[j]);
        }
        // The saved ciphertext block becomes the IV for the next block.
        byte[] previous = this.currentIv;
        // Swapping rather than copying reuses both arrays, so the old IV buffer takes the next
        // saved block.
        this.currentIv = this.savedBlock;
        this.savedBlock = previous;
        return result;
    }

    @Override
    public final int getBlockSize() {
        return this.cipher.getBlockSize();
    }

    @Override
    public final void init(XorBytes xorBytes) {
        this.encrypting = true;
        // reset runs before the wrapped init, clearing the chain state and also resetting the
        // inner processor.
        this.reset();
        this.cipher.init(xorBytes);
    }

    @Override
    public final void reset() {

        System.arraycopy(this.initialIv, 0, this.currentIv, 0, this.initialIv.length);

        byte[] block = this.savedBlock;
        for (int i = 0; i < block.length; i++) {
            block[i] = 0;
        }
        this.cipher.reset();
    }

    public static char[] decodeTable;

    // Builds the XOR table once, then XORs each char of the input with it.
    public static String decodeString(String encoded) {
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int keyChar = 3;
            for (int i = 0; i < 32767; i++) {
                keyChar = (keyChar + (keyChar ^ i) + 49) % 63;
                decodeTable[i] = (char) keyChar;
            }
        }
        char[] result = new char[encoded.length()];
        char[] encodedChars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++) {
            result[i] = (char) ((char) (result[i] + (encodedChars[i] ^ decodeTable[i])));
        }
        return new String(result);
    }
}
