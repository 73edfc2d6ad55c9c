// Stand-in for FlatBuffers' shared UTF-8 codec instance that tables create once (library role).
package codec;

public final class Codec {
    public static Codec instance;

    public final int kind;

    public Codec(int kind) {
        this.kind = kind;
    }
}
