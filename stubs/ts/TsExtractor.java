// Stand-in for ExoPlayer's TsExtractor (library role): the payload readers it keeps, by PID.
package ts;

import android.util.SparseArray;

public class TsExtractor {
    public final SparseArray<Object> readers = new SparseArray<>();
}
