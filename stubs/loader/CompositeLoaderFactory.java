// Stand-in for ExoPlayer's DefaultCompositeSequenceableLoaderFactory (library role): segments are not loaded, since audio output is a device.
package loader;

public class CompositeLoaderFactory {
}
