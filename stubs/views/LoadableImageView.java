// Stand-in for Yandex ads' image view (library role): an ImageView that loaded images are put on.
package views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import images.ImageTarget;

public class LoadableImageView extends ImageView implements ImageTarget {
    public LoadableImageView(Context context) {
        super(context);
    }

    @Override
    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
    }
}
