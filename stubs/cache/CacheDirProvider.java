// Stand-in for Lottie's network cache provider (library role): the context whose cache folder it uses.
package cache;

import android.content.Context;

public class CacheDirProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context;
    }
}
