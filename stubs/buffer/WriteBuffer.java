// Stand-in for okio's Buffer (library role): bytes written at the end and read from the front; size is what is left to read.
package buffer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class WriteBuffer {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readPosition;
    public long size;

    public void writeByte(int b) {
        written.write(b);
        size++;
    }

    public void writeUtf8(String string) {
        writeUtf8(0, string.length(), string);
    }

    // Writes chars beginIndex (inclusive) to endIndex (exclusive) of the string as UTF-8.
    public void writeUtf8(int beginIndex, int endIndex, String string) {
        byte[] bytes = string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        written.write(bytes, 0, bytes.length);
        size += bytes.length;
    }

    public byte readByte() throws EOFException {
        return readBytes(1).data[0];
    }

    public Bytes readBytes(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        byte[] all = written.toByteArray();
        byte[] bytes = Arrays.copyOfRange(all, readPosition, readPosition + (int) byteCount);
        readPosition += (int) byteCount;
        size -= byteCount;
        if (size == 0) {
            written.reset();
            readPosition = 0;
        }
        return new Bytes(bytes);
    }
}
