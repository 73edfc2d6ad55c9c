// Stand-in for Lottie's UserActionTaken (library role).
package com.airbnb.lottie;

public enum i_2 {
    PLAY_OPTION
}
