/*
 * Computes an HMAC over a wrapped StatefulDigest with a block size that defaults to 64 bytes. init
 * pads or hashes the key into ipadKey, makes the outer pad in opadKey, feeds the inner pad to the
 * digest and, for copyable digests, saves snapshots of the state after each pad. doFinal must
 * follow init: it finishes the inner hash into opadKey after the pad, hashes that for the tag,
 * then resets the digest to its post-inner-pad state, so another message can be fed without
 * calling init again.
 */
package crypto.macs;

import com.unity3d.player.UnityPlayerActivity;

import bytes.CopyableDigest;
import crypto.core.MacBase;
import crypto.digests.DigestUpdater;
import crypto.digests.StatefulDigest;
import crypto.keys.XorBytes;

import java.util.Hashtable;

public final class HmacGenerator
{
    public final byte[] ipadKey;
    public final byte[] opadKey;
    public final int blockSize;

    static
    {
        Hashtable blockLengthTable = new Hashtable();

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 32);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 16);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 128);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 128);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);

        blockLengthTable.put(UnityPlayerActivity.adjustValue(""), 64);
    }

    public final MacBase digest;
    public StatefulDigest innerDigest;
    public StatefulDigest outerDigest;

    public HmacGenerator(StatefulDigest digest)
    {
        this(digest, 64);
    }

    public HmacGenerator(StatefulDigest digest, int blockLength)
    {
        this.digest = digest;
        this.blockSize = blockLength;

        ipadKey = new byte[blockLength];
        // The 20 bytes after the pad hold the inner hash during doFinal; with blockSize 64 the
        // array is 84 bytes and the inner hash goes to bytes 64 to 83.
        opadKey = new byte[blockLength + 20];
    }

    // Decodes a string by XOR with a generated key table.
    public static String unscrambleString(String s)
    {
        // The table is built once on first use; each entry is the running value mod 63, so it lies
        // from 0 to 62 and only changes the low six bits of a char.
        if (xorTable == null)
        {
            xorTable = new char[32767];
            int xor = 3;
            for (int q = 0; q < xorTable.length; q++)
            {
                xor = (xor + (xor ^ q) + 61) % 63;
                xorTable[q] = (char) xor;
            }
        }
        char[] schars = new char[s.length()];
        char[] chars = s.toCharArray();
        // Char i is XORed with table entry i, so strings longer than 32767 chars would run past
        // the table.
        for (int i = 0; i < s.length(); i++)
        {
            schars[i] += ((char)(chars[i] ^ xorTable[i]));
        }
        return new String(schars);
    }

    /**
     * Stays null until the first unscrambleString call fills it.
     */
    public static char[] xorTable;

    /**
     * The digest is reset first so any earlier input does not mix into the key material.
     */
    public final void init(XorBytes key)
    {
        ((StatefulDigest) digest).reset();
        int length;
        byte[] byteKey = key.data;
        int keyLength = byteKey.length;

        // A key longer than the block is hashed and its 20-byte result used as the key; a shorter
        // or equal key is copied as is.
        if (keyLength > blockSize)
        {
            ((DigestUpdater) digest).update(byteKey, 0, keyLength);

            ((StatefulDigest) digest).doFinal(ipadKey, 0);

            length = 20;
        }
        else
        {
            System.arraycopy(byteKey, 0, ipadKey, 0, keyLength);

            length = keyLength;
        }

        // The rest of ipadKey is zeroed: a 10-byte key with blockSize 64 leaves bytes 10 to 63
        // zero.
        while (length < ipadKey.length)
        {
            ipadKey[length] = 0;

            length++;
        }

        // Both pads start from the same padded key before each is XORed with its own byte.
        System.arraycopy(ipadKey, 0, opadKey, 0, blockSize);

        byte[] arrayOfByte;
        int j;
        // 0x36 for the inner pad and 0x5C for the outer pad are the standard HMAC pad bytes.
        for (arrayOfByte = ipadKey, j = blockSize, length = 0; length < j; length++)
        {

            arrayOfByte[length] = ((byte)(arrayOfByte[length] ^ 0x36));
        }

        for (arrayOfByte = opadKey, j = blockSize, length = 0; length < j; length++)
        {

            arrayOfByte[length] = ((byte)(arrayOfByte[length] ^ 0x5C));
        }

        // The outer snapshot is taken before ipadKey is fed, so it holds only the outer pad's
        // state and doFinal can resume from it.
        if ((digest instanceof CopyableDigest))
        {
            StatefulDigest fd = new StatefulDigest((StatefulDigest) (CopyableDigest) digest);

            outerDigest = fd;
            outerDigest.update(opadKey, 0, blockSize);
        }

        ((DigestUpdater) digest).update(ipadKey, 0, ipadKey.length);
        // The inner snapshot holds the state after the inner pad, which doFinal restores once the
        // tag is produced.
        if ((digest instanceof CopyableDigest))
        {
            StatefulDigest fd = new StatefulDigest((StatefulDigest) (CopyableDigest) digest);

            innerDigest = fd;
        }
    }


    /**
     * The inner hash is written at offset blockSize, right after the outer pad, so opadKey then
     * holds pad and inner hash together.
     */
    public final void doFinal(byte[] out)
    {
        ((StatefulDigest) digest).doFinal(opadKey, blockSize);

        // With a snapshot, only the 20 inner-hash bytes need to be fed after restoring it; without
        // one, the full pad and hash are fed from scratch.
        if (outerDigest != null)
        {
            StatefulDigest copyable = (StatefulDigest) (CopyableDigest) digest;
            copyable.copyBaseState((DigestUpdater) outerDigest);
            copyable.restoreState(outerDigest);
            ((DigestUpdater) digest).update(opadKey, blockSize, 20);
        }
        else
        {
            ((DigestUpdater) digest).update(opadKey, 0, opadKey.length);
        }

        ((StatefulDigest) digest).doFinal(out, 0);

        // Zeroing the tail clears the inner hash so it does not remain in opadKey between
        // messages.
        for (int i = blockSize; i < opadKey.length; i++)
        {
            opadKey[i] = 0;
        }
        // Restoring the inner state, or feeding ipadKey again, leaves the digest ready for the
        // next message under the same key.
        if (innerDigest != null)
        {
            StatefulDigest copyable = (StatefulDigest) (CopyableDigest) digest;
            copyable.copyBaseState((DigestUpdater) innerDigest);
            copyable.restoreState(innerDigest);
        }
        else
        {
            ((DigestUpdater) digest).update(ipadKey, 0, ipadKey.length);
        }
    }
}
