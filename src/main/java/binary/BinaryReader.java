package binary;

import android.text.TextUtils;

/**
 * Reads big- and little-endian values from a wrapped byte source.
 */
public class BinaryReader extends ByteSourceWrapper
{
    /**
     * One 4-byte array per thread, shared by every reader on that thread. Each value is decoded
     * before the array is used again.
     */
    static public ThreadLocal<byte[]> threadBuffer = new ThreadLocal<byte[]>();
    public static byte[] getScratchBuffer()
    {
        byte[] buffer = threadBuffer.get();
        if (null == buffer) {
            buffer = new byte[4];
            threadBuffer.set(buffer);
        }
        return buffer;
    }
    public BinaryReader(ByteSource source) {
        super(source);
    }



    public short readShort()
    {
        byte[] scratch = getScratchBuffer();

        // Big-endian: bytes 01 02 give 0x0102.
        readBytes(scratch, 0, 2);
        int low = scratch[1] & 0xFF;
        short val = (short)(((int)(scratch[0] & 0xFF) << 8) | low);
        return val;
    }

    public int readIntLE()
    {
        byte[] scratch = getScratchBuffer();

        // Bytes 01 02 03 04 give 0x04030201.
        readBytes(scratch, 0, 4);

        // low endianess
        int val = (int)(scratch[0] & 0xFF);
        val |= (int)((scratch[1] & 0xFF) << 8);
        val |= (int)((scratch[2] & 0xFF) << 16);
        val |= (int)((scratch[3] & 0xFF) << 24);
        return val;
    }

    public int readIntBE()
    {
        byte[] scratch = getScratchBuffer();

        // Bytes 01 02 03 04 give 0x01020304.
        readBytes(scratch, 0, 4);

        // big endianess
        int val = (int)(scratch[3] & 0xFF);
        val |= (int)((scratch[2] & 0xFF) << 8);
        val |= (int)((scratch[1] & 0xFF) << 16);
        val |= (int)((scratch[0] & 0xFF) << 24);
        return val;
    }


    /**
     * checks if the next 4 bytes match the four cc passed. Does /not/ reset position
     * @param fourCC the four-character code to compare with
     * @return true if the bytes match
     */
    public boolean matchesFourCC(String fourCC)
    {
        // A null, empty or non-4-character code returns false without consuming any bytes.
        if (TextUtils.isEmpty(fourCC) || fourCC.length() != 4) {
            return false;
        }

        // Always consumes 4 bytes. The little-endian read puts the first stream byte in the low
        // bits, so it lines up with charAt(0).
        int fcc = readIntLE();

        boolean is_match = true;
        for(int ii = 0; ii < 4; ii++) {
            int offset = ii * 8;

            int value = (fcc >> offset) & 0xFF;

            char c = fourCC.charAt(ii);
            if (value != c) {
                is_match = false;
                break;
            }
        }

        return is_match;
    }


}
