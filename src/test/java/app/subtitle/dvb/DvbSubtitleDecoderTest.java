/*
 * Feeds a fixed run of subtitle segments to the DVB subtitle decoder, both raw and zlib-deflated,
 * and checks the single bitmap cue it yields. The checks cover the cue's pixels and its placement
 * as fractions of the display plane. Input without the palette, or with one value altered, must
 * give no cue.
 */
package app.subtitle.dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import output.SubtitleResult;
import text.Cue;

@RunWith(RobolectricTestRunner.class)
public class DvbSubtitleDecoderTest {
    // Palette (white, red), plane 720x576 with the bitmap at 72,432, a 4x2 run-length bitmap, end.
    static final int[] SEGMENTS = {
        20, 0, 12, 0, 0, 1, 255, 128, 128, 255, 2, 81, 240, 90, 255,
        22, 0, 19, 2, 208, 2, 64, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 72, 1, 176,
        21, 0, 18, 0, 0, 0, 128, 0, 0, 11, 0, 4, 0, 2, 1, 2, 0, 0x82, 1, 0, 4,
        128, 0, 0};

    /**
     * Each int is narrowed to a byte, so values above 127, such as 255 or 0x82, keep their bit
     * pattern as negative bytes.
     */
    static byte[] bytes(int[] values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    static List<Cue> decode(byte[] data) {
        return ((SubtitleResult) new DvbSubtitleDecoder().decode(data, data.length, false)).cues;
    }

    static void assertCue(List<Cue> cues) {
        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        int[] pixels = new int[8];
        cue.bitmap.getPixels(pixels, 0, 4, 0, 0, 4, 2);
        int white = 0xFFFFFFFF, red = 0xFFEE0E0D;
        // With a stride of 4, getPixels fills both rows, so the bitmap's second row is expected to
        // be fully transparent.
        assertEquals(Arrays.toString(new int[] {white, red, white, white, 0, 0, 0, 0}), Arrays.toString(pixels));
        assertEquals(2, cue.bitmap.getHeight());
        // Position and line are the bitmap's offset over the plane size: 72 / 720 = 0.1 and 432 /
        // 576 = 0.75.
        assertEquals(0.1f, cue.position, 1e-6);
        assertEquals(0.75f, cue.line, 1e-6);
        // Size and bitmapHeight are the bitmap's 4x2 extent divided by the same 720x576 plane.
        assertEquals(4 / 720f, cue.size, 1e-6);
        assertEquals(2 / 576f, cue.bitmapHeight, 1e-6);
    }

    @Test
    public void segmentsGiveOneBitmapCue() {
        assertCue(decode(bytes(SEGMENTS)));
    }

    @Test
    public void zlibInputIsInflatedFirst() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(bytes(SEGMENTS));
        }
        // DeflaterOutputStream writes a zlib stream, so the same cue must come out only if the
        // decoder inflates its input before parsing.
        assertCue(decode(out.toByteArray()));
    }

    @Test
    public void endWithoutPaletteOrWholeBitmapGivesNoCue() {
        // Dropping the first 15 values removes the palette segment that the array opens with.
        int[] noPalette = Arrays.copyOfRange(SEGMENTS, 15, SEGMENTS.length);
        assertTrue(decode(bytes(noPalette)).isEmpty());
        int[] missingData = SEGMENTS.clone();
        // Only this one value differs from the working input, yet the decoder must now yield no
        // cue.
        missingData[46] = 12;
        assertTrue(decode(bytes(missingData)).isEmpty());
    }
}
