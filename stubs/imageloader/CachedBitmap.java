// Stand-in for DivKit's downloaded (cached) bitmap handed to a download callback (library role).
package imageloader;

public class CachedBitmap {
}
