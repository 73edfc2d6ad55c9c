// Stand-in for Lottie's UserActionTaken (library role).
package com.airbnb.lottie;

public enum UserActionTaken {
    PLAY_OPTION
}
