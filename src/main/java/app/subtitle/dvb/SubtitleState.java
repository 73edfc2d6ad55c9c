package app.subtitle.dvb;

import util.ParsableByteArray;

/**
 * What the decoder has collected from the segments so far: the palette, the plane and bitmap
 * placement, and the run-length bitmap data.
 */
public final class SubtitleState {
    public final int[] colors = new int[256];
    public final ParsableByteArray bitmapData = new ParsableByteArray();
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
