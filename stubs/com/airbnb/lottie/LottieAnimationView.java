// Stand-in for Lottie's LottieAnimationView (library role): an ImageView with a play/pause state.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

public class LottieAnimationView extends ImageView {
    /** Whether the animation was running when the view was detached. */
    public boolean wasAnimatingWhenDetached;
    public final LottieDrawable lottieDrawable = new LottieDrawable();
    /** The user actions taken. */
    public final Set<UserActionTaken> userActionsTaken = new HashSet<>();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
