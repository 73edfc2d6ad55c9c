// Stand-in for ExoPlayer's AudioAttributes (library role): content type, flags, usage, capture policy, spatialization.
package t1;

public class d_2 implements exoplayer.Bundleable {

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    // Bundle key of field number field (base 36).
    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
