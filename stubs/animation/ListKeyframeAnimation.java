// Stand-in for Lottie's keyframe animation that moves through a list of keyframes (library role).
package animation;

import java.util.List;

public class ListKeyframeAnimation extends KeyframeAnimation {
    public ListKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
