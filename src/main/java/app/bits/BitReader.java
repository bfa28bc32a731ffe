/*
 * Reads bit fields, most significant bit first, from the byte array in data. The read position is
 * the pair bytePos (a byte index) and bitOffset (0–7, bits already used in that byte). readBits
 * moves both, and bitsRemaining derives the unread count from them. data is typed Object and cast
 * to byte[] on each access.
 */
package app.bits;

public final class BitReader {
    public int bitOffset;
    public int bytePos;
    public Object data;

    public BitReader() {
        this.data = new byte[16];
    }

    public BitReader(byte[] bytes) {
        this.data = bytes;
    }

    public final int bitsRemaining() {
        // Example: a 16-byte array with bytePos 2 and bitOffset 3 gives (16 - 2) * 8 - 3 = 109
        // bits.
        return (((byte[]) this.data).length - this.bytePos) * 8 - this.bitOffset;
    }

    // Reads up to 32 bits, most significant bit first.
    public final int readBits(int numBits) {
        if (numBits <= 0 || numBits > 32 || numBits > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        // Example: with bitOffset 3, readBits(7) takes the low 5 bits of the current byte and
        // moves to the next byte, then its top 2 bits, giving (five << 2) | two with bitOffset 2.
        // A 32-bit read whose first bit is set returns a negative int.
        int offset = this.bitOffset;
        int result = 0;
        if (offset > 0) {
            // Finish the partially consumed byte first.
            int bitsLeft = 8 - offset;
            int toRead = numBits < bitsLeft ? numBits : bitsLeft;
            result = (((255 >> (8 - toRead)) << (bitsLeft - toRead)) & ((byte[]) this.data)[this.bytePos]) >> (bitsLeft - toRead);
            numBits -= toRead;
            int newOffset = offset + toRead;
            this.bitOffset = newOffset;
            if (newOffset == 8) {
                this.bitOffset = 0;
                this.bytePos++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                result = (result << 8) | (((byte[]) this.data)[this.bytePos] & 255);
                this.bytePos++;
                numBits -= 8;
            }
            if (numBits > 0) {
                int shift = 8 - numBits;
                result = ((((255 >> shift) << shift) & ((byte[]) this.data)[this.bytePos]) >> shift) | (result << numBits);
                this.bitOffset += numBits;
            }
        }
        return result;
    }
}
