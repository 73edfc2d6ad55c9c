// Stand-in for Lottie's AnimatableValue (library role): keyframes that make an animation.
package animatable;

import animation.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
