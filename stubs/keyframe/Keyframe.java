// Stand-in for Lottie's Keyframe (library role): a value from start to end over part of an animation.
package keyframe;

public class Keyframe {
    public final Object startValue;
    public final Object endValue;

    public Keyframe(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    // A keyframe is static when it holds one value: it ends where it starts.
    public boolean isStatic() {
        return endValue == null || endValue.equals(startValue);
    }
}
