/*
 * Decodes one subtitle sample, which may be zlib-compressed, into bitmap cues. The sample is a run
 * of typed segments. Palette, bitmap-data and plane/position segments fill a shared SubtitleState,
 * and an end segment (type 128) run-length decodes the collected bitmap with the palette into one
 * cue placed as fractions of the plane. The state is cleared at the start of each decode and after
 * each end segment, so a picture is emitted only when all its parts arrive in one sample before
 * its end segment.
 */
package app.subtitle.dvb;

import util.ByteUtil;
import util.ParsableByteArray;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import text.Cue;
import text.Subtitle;
import text.SubtitleDecoder;

import output.SubtitleResult;

public final class DvbSubtitleDecoder extends SubtitleDecoder {

    /**
     * Holds the sample being parsed. After a successful decompression it is pointed at
     * inflatedBuffer's data.
     */
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    /**
     * Created on the first compressed sample and reused for later ones.
     */
    public Inflater inflater;
    public final SubtitleState state = new SubtitleState();

    public DvbSubtitleDecoder() {

    }

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset){
        ParsableByteArray buffer = this.buffer;
        buffer.reset(length, data);
        // Data starting with 0x78 is zlib-compressed
        if (buffer.limit - buffer.position > 0 && (buffer.data[buffer.position] & 0xFF) == 120) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails, the raw bytes are parsed as they are.
            if (ByteUtil.inflate(buffer, inflatedBuffer, inflater)) {
                ParsableByteArray inflated = this.inflatedBuffer;
                buffer.reset(inflated.limit, inflated.data);
            }
        }
        // Clearing the state here means bitmap parts left over from an earlier sample are never
        // combined with this one.
        SubtitleState state = this.state;
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        state.bitmapData.resize(0);
        state.colorsSet = false;

        List<Cue> list = new ArrayList<>();
        // Each segment starts with a one-byte type and a two-byte length
        while (buffer.limit - buffer.position >= 3) {
            int limit = buffer.limit, type = buffer.readUnsignedByte(), segmentLength = buffer.readUnsignedShort();
            // End of this segment's payload. Each branch later seeks here, so a branch that reads
            // fewer bytes skips the rest; for example, position 10 with length 20 gives 30.
            int savedLimit = buffer.position + segmentLength;
            Cue cue;
            // A segment that runs past the data counts as truncated. Jumping to the limit ends the
            // loop without producing a cue.
            if (savedLimit > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                int[] colors = state.colors;
                ParsableByteArray bitmapData = state.bitmapData;
                if (type != 128) {
                    switch (type) {
                        // Palette: YCrCb entries converted to ARGB
                        case 20:
                            // The payload is two header bytes followed by 5-byte entries (id, Y,
                            // Cr, Cb, alpha), so its length must be 2 more than a multiple of 5.
                            // For example, 12 bytes gives 12 / 5 = 2 entries.
                            if (segmentLength % 5 != 2) {
                                break;
                            } else {
                                buffer.skipBytes(2);
                                // Entries not listed in this segment become fully transparent
                                // black.
                                Arrays.fill(colors, 0);
                                int entryCount = segmentLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int id = buffer.readUnsignedByte(), y = buffer.readUnsignedByte(), cr = buffer.readUnsignedByte();
                                    int cb = buffer.readUnsignedByte(), alpha = buffer.readUnsignedByte();
                                    double luma = y, chromaRed = cr - 128, chromaBlue = cb - 128;
                                    // Packs alpha, red, green and blue into ARGB, with each colour
                                    // channel clamped to 0..255. For example, Y=128, Cr=128,
                                    // Cb=128 gives 0x80 in all three colour channels.
                                    colors[id] = ByteUtil.clamp((int) (luma + (1.402d * chromaRed)), 0, 255) << 16
                                            | alpha << 24
                                            | ByteUtil.clamp((int) ((luma - (0.34414d * chromaBlue)) - (0.71414d * chromaRed)), 0, 255) << 8
                                            | ByteUtil.clamp((int) (luma + (1.772d * chromaBlue)), 0, 255);
                                }
                                state.colorsSet = true;
                                break;
                            }
                        // Bitmap data, possibly split over several segments
                        case 21:
                            if (segmentLength < 4) {
                                break;
                            } else {
                                // The three skipped bytes and the flags byte are the 4 bytes
                                // subtracted below.
                                buffer.skipBytes(3);
                                int flags = buffer.readUnsignedByte();
                                // Flag bit 0x80 marks the first part of a bitmap, which carries a
                                // 24-bit data length, the width and the height.
                                boolean hasHeader = (flags & 128) != 0;
                                segmentLength -= 4;
                                if (hasHeader) {
                                    int dataLength;
                                    // The 24-bit length includes the 4 width/height bytes, so it
                                    // must be at least 4, and the pixel buffer is sized to length
                                    // minus 4. The 7 header bytes are then taken off the remaining
                                    // count.
                                    if (segmentLength < 7 || (dataLength = buffer.readUnsignedInt24()) < 4) {
                                        break;
                                    } else {
                                        state.bitmapWidth = buffer.readUnsignedShort();
                                        state.bitmapHeight = buffer.readUnsignedShort();
                                        bitmapData.resize(dataLength - 4);
                                        segmentLength -= 7;
                                    }
                                }
                                // bitmapData's position records how much has been filled. Later
                                // parts append at that position until it reaches the limit, and
                                // surplus bytes are dropped; for a 100-byte bitmap sent as parts
                                // of 60 and 50, the second copy takes only 40.
                                int position = bitmapData.position;
                                int dataLimit = bitmapData.limit;
                                if (position >= dataLimit || segmentLength <= 0) {
                                    break;
                                } else {
                                    int min = Math.min(segmentLength, dataLimit - position);
                                    buffer.readBytes(bitmapData.data, position, min);
                                    bitmapData.setPosition(position + min);
                                    break;
                                }
                            }
                        // Plane size and bitmap position
                        case 22:
                            // Needs 19 bytes: plane width and height, 11 skipped bytes, then
                            // bitmap x and y.
                            if (segmentLength < 19) {
                                break;
                            } else {
                                state.planeWidth = buffer.readUnsignedShort();
                                state.planeHeight = buffer.readUnsignedShort();
                                buffer.skipBytes(11);
                                state.bitmapX = buffer.readUnsignedShort();
                                state.bitmapY = buffer.readUnsignedShort();
                                break;
                            }
                        default:
                            break;
                    }
                    cue = null;
                } else if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0 && bitmapData.limit != 0 && bitmapData.position == bitmapData.limit && state.colorsSet) {
                    // Run-length decode the collected bitmap data
                    bitmapData.setPosition(0);
                    // A picture gets here only when the plane and bitmap sizes are non-zero, a
                    // palette was set and every declared bitmap byte has arrived. Otherwise the
                    // else branch drops the partial state.
                    int pixelCount = state.bitmapWidth * state.bitmapHeight;
                    int[] pixels = new int[pixelCount];
                    int index = 0;
                    // Decoding stops at whichever runs out first, pixels or data. Pixels never
                    // written stay 0, which is transparent.
                    while (index < pixelCount && bitmapData.limit - bitmapData.position > 0) {
                        int next;
                        int color = bitmapData.readUnsignedByte();
                        // A non-zero byte is a palette index for a single pixel, and a zero byte
                        // introduces a run.
                        if (color != 0) {
                            next = index + 1;
                            pixels[index] = colors[color];
                        } else {
                            if (bitmapData.limit - bitmapData.position < 1) {
                                break;
                            }
                            int runFlags = bitmapData.readUnsignedByte();
                            // A zero flags byte is skipped without advancing the pixel index.
                            if (runFlags == 0) {
                                continue;
                            }
                            // Bit 0x40 means the length has a second byte, and bit 0x80 means a
                            // colour index follows, so up to two more bytes must be present.
                            int needed = ((runFlags & 64) != 0 ? 1 : 0) + ((runFlags & 128) != 0 ? 1 : 0);
                            if (bitmapData.limit - bitmapData.position < needed) {
                                break;
                            }
                            // Flags 0x85 give a 5-pixel run of colors[next byte]. Flags 0x41
                            // followed by 0x02 give (1 << 8) | 2 = 258 transparent pixels. A run
                            // is cut off at pixelCount.
                            int runLength = (runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | bitmapData.readUnsignedByte();
                            next = Math.min(index + runLength, pixelCount);
                            Arrays.fill(pixels, index, next, (runFlags & 128) == 0 ? 0 : colors[bitmapData.readUnsignedByte()]);
                        }
                        index = next;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                    // Position and size are expressed as fractions of the plane. For example,
                    // bitmapX 360 on a 720-wide plane gives 0.5.
                    float bitmapX = state.bitmapX, planeWidth = state.planeWidth, bitmapY = state.bitmapY, planeHeight = state.planeHeight;
                    cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, state.bitmapWidth / planeWidth, state.bitmapHeight / planeHeight, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    // Clearing after each picture means the next picture needs all of its segments
                    // again.
                    state.planeWidth = 0;
                    state.planeHeight = 0;
                    state.bitmapX = 0;
                    state.bitmapY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    bitmapData.resize(0);
                    state.colorsSet = false;
                } else {
                    state.planeWidth = 0;
                    state.planeHeight = 0;
                    state.bitmapX = 0;
                    state.bitmapY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    bitmapData.resize(0);
                    state.colorsSet = false;
                    cue = null;
                }
                // Moves to the next segment no matter how much of this one was read.
                buffer.setPosition(savedLimit);
            }
            if (cue != null) {
                list.add(cue);
            }
        }
        // Cues appear in the order their end segments occurred.
        return new SubtitleResult(Collections.unmodifiableList(list), 2);
    }
}
