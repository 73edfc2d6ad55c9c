// Stand-in for Yandex ads' image target (library role): a view that shows a loaded image.
package images;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void setImage(Drawable drawable);
}
