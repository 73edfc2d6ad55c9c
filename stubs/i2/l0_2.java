// Stand-in for ExoPlayer's TrackGroup (library role): b formats; f rebuilds one from a Bundle (key "0": format bundles, key "1": id).
package i2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.bundle.BundleDispatcher;
import media.TrackFormat;

public class l0_2 implements exoplayer.Bundleable {

    public static final exoplayer.BundleableCreator f = bundle -> {
        List<Bundle> formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
        List<TrackFormat> formats = new ArrayList<>();
        if (formatBundles != null) {
            BundleDispatcher formatCreator = new BundleDispatcher(5);
            for (Bundle formatBundle : formatBundles) {
                formats.add((TrackFormat) formatCreator.fromBundle(formatBundle));
            }
        }
        return new l0_2(bundle.getString(Integer.toString(1, 36), ""), formats.toArray(new TrackFormat[0]));
    };

    public final String id;
    public final int b;
    public final TrackFormat[] formats;

    /**
     * This stub accepts an empty formats array, while ExoPlayer's TrackGroup constructor rejects
     * it with IllegalArgumentException.
     */
    public l0_2(String id, TrackFormat... formats) {
        this.id = id;
        this.b = formats.length;
        this.formats = formats;
    }
}
