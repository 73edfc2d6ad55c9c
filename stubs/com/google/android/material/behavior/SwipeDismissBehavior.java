// Stand-in for Material's SwipeDismissBehavior (library role): swipe direction and the alpha fade range.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public int d;
    public float f_3;
    public float g;
}
