// Stand-in for ExoPlayer's DefaultHlsExtractorFactory (library role): segments are not decoded, since audio output is a device.
package hls;

public class ExtractorFactory {
}
