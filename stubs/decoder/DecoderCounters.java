// Stand-in for ExoPlayer's DecoderCounters (library role): the decoder counts a renderer reports.
package decoder;

public class DecoderCounters {
}
