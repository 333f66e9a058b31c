/*
 * Prepares a block-cipher MAC over fixed 16-byte blocks from a key and a tag length in bits. The
 * constructor checks the length, builds a CbcCipher from the key, stores the reduction value that
 * generateConstant(16) gives, and allocates three 16-byte buffers. doubleBlock uses that value: it
 * shifts a block left by one bit and, when a bit falls off the top, XORs the value into the low
 * bytes.
 */
package crypto.macs;

import com.unity3d.player.UnityPlayerActivity;

import com.netflix.mediaclient.util.ByteUtils;
import crypto.CbcCipher;
import crypto.engine.KeyParameters;

public final class CmacGenerator
{
    public final byte[] rbConstant;

    public final byte[] block;
    public final byte[] state;
    public final byte[] workBlock;
    public byte[] subkey1;
    public byte[] subkey2;
    public final CbcCipher cipher;
    public final int macSize;
    public int bufferOffset;

    /**
     * macSize is in bits; it must be a multiple of 8 and at most 128, and is stored in bytes, so
     * 64 becomes 8.
     */
    public CmacGenerator(KeyParameters keyParameters, int macSize)
    {
        if ((macSize % 8) != 0)
        {
            throw new IllegalArgumentException(UnityPlayerActivity.adjustValue(""));
        }

        if (macSize > 128)
        {
            throw new IllegalArgumentException(UnityPlayerActivity.adjustValue(""));
        }

        cipher = new CbcCipher(keyParameters);
        this.macSize = macSize / 8;
        this.rbConstant = CmacGenerator.generateConstant(16);
        state = new byte[16];
        block = new byte[16];
        workBlock = new byte[16];
        bufferOffset = 0;
    }

    /**
     * blockSize is in bytes and is checked as bits: 16 gives 128 and selects 0x87, while a size
     * not listed, such as 12 giving 96, throws. The chosen value is written into a 4-byte array
     * with ByteUtils.writeInt.
     */
    public static byte[] generateConstant(int blockSize)
    {
        int rb;

        switch (blockSize * 8)
        {
            case 64:
            case 320:
            {
                rb = 0x1B;
                break;
            }
            case 128:
            case 192:
            {
                rb = 0x87;
                break;
            }
            case 160:
            {
                rb = 0x2D;
                break;
            }
            case 224:
            {
                rb = 0x309;
                break;
            }
            case 256:
            {
                rb = 0x425;
                break;
            }
            case 384:
            {
                rb = 0x100D;
                break;
            }
            case 448:
            {
                rb = 0x851;
                break;
            }
            case 512:
            {
                rb = 0x125;
                break;
            }
            case 768:
            {
                rb = 0xA0011;
                break;
            }
            case 1024:
            {
                rb = 0x80043;
                break;
            }
            case 2048:
            {
                rb = 0x86001;
                break;
            }
            default:
            {
                throw new IllegalArgumentException(new StringBuilder(UnityPlayerActivity.adjustValue("")).append(blockSize * 8).toString());
            }
        }

        byte[] data = new byte[4];

        ByteUtils.writeInt(data, rb, 0);

        return data;
    }

    /**
     * The loop runs from the last byte to the first, so each byte's top bit carries into the byte
     * before it; for example 0xC3 becomes 0x86 and passes carry 1 on.
     */
    public final byte[] doubleBlock(byte[] block)
    {
        byte[] data = new byte[block.length];

        int carry = 0;
        for (int i = block.length - 1; i >= 0; i--)
        {
            int value = block[i] & 0xFF;

            data[i] = (byte) (carry | (value << 1));

            carry = (value >>> 7) & 0x01;
        }

        // A carry of 1 turns into mask 0xFF and a carry of 0 into 0x00, so the reduction bytes are
        // XORed in only when the first byte's top bit was set, without a branch.
        int mask = (-carry) & 0xFF;

        // Only bytes 1 to 3 of the constant reach the last three bytes of the result, so the block
        // must be at least 3 bytes long.
        data[block.length - 3] ^= (rbConstant[1] & mask);

        data[block.length - 2] ^= (rbConstant[2] & mask);

        data[block.length - 1] ^= (rbConstant[3] & mask);

        return data;
    }
}
