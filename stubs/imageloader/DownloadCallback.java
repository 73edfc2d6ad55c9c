// Stand-in for DivKit's image download callback: onSuccess on success, onError on error (library role).
package imageloader;

public abstract class DownloadCallback {

    public abstract void onError();

    public abstract void onSuccess(CachedBitmap value);
}
