// Stand-in for ExoPlayer's Util byte helpers (library role): zlib inflation and value clamping.
package util;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ByteUtil {

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    // Inflates the input's unread bytes into output; false when they are no complete zlib stream.
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        if (input.limit - input.position <= 0) {
            return false;
        }
        byte[] out = output.data.length < input.limit - input.position ? new byte[2 * (input.limit - input.position)] : output.data;
        inflater.setInput(input.data, input.position, input.limit - input.position);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    output.reset(size, out);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == out.length) {
                    out = Arrays.copyOf(out, out.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
