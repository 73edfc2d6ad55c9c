// Stand-in for okio's ByteString (library role): an immutable run of bytes.
package buffer;

public final class Bytes {
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
