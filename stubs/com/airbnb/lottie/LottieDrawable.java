// Stand-in for Lottie's LottieDrawable (library role): keeps whether the animation runs.
package com.airbnb.lottie;

public class LottieDrawable {
    public boolean playing;

    /** Pauses the animation. */
    public void pauseAnimation() {
        playing = false;
    }

    /** Plays the animation. */
    public void playAnimation() {
        playing = true;
    }
}
