// Stand-in for Yandex ads' cached image (library role): the image file's URI and the static image shown otherwise.
package cache;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class CachedImage {
    public final Uri uri;
    public final Drawable image;

    public CachedImage(Uri uri, Drawable image) {
        this.uri = uri;
        this.image = image;
    }
}
