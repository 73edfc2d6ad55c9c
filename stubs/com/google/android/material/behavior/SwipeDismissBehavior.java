// Stand-in for Material's SwipeDismissBehavior (library role): swipe direction and the alpha fade range.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public int swipeDirection;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
}
