// Stand-in for Lottie's keyframe animation that keeps one value (library role); kind is its merged role.
package animation;

import java.util.List;

public class StaticKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public StaticKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
