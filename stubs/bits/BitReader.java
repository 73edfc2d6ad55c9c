// Stand-in for ExoPlayer's ParsableBitArray (library role): reads big-endian bit fields from a byte array.
package bits;

public class BitReader {
    public byte[] data;
    private int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        bitPosition = position * 8;
    }

    public void skipBits(int numBits) {
        bitPosition += numBits;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1);
        }
        return value;
    }
}
