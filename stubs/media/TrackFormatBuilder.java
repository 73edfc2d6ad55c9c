// Stand-in for ExoPlayer's Format.Builder (library role): fields start unset (-1) as in Format.
package media;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Fields are set directly; ExoPlayer's Format.Builder keeps them private behind setters and
 * build().
 */
public class TrackFormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public String codecs;
    public Metadata metadata;
    public String containerMimeType;
    public String mimeType;
    public int maxInputSize = -1;
    public List<byte[]> initializationData;
    public DrmInitData drmInitData;
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1.0F;
    public int rotationDegrees;
    public float pixelWidthHeightRatio = 1.0F;
    public byte[] projectionData;
    public int stereoMode = -1;
    public b3.a_2 colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel = -1;
    public int cryptoType;
}
