// Stand-in for ExoPlayer's AdPlaybackState (library role): h has no ads; j rebuilds one from a Bundle (key "1": ad group times).
package j2;

public class b_2 implements exoplayer.Bundleable {

    public static final b_2 h = new b_2(new long[0]);

    public static final exoplayer.BundleableCreator j = bundle -> {
        long[] adGroupTimesUs = bundle.getLongArray(Integer.toString(1, 36));
        return adGroupTimesUs == null ? h : new b_2(adGroupTimesUs);
    };

    public final long[] adGroupTimesUs;

    public b_2(long[] adGroupTimesUs) {
        this.adGroupTimesUs = adGroupTimesUs;
    }
}
