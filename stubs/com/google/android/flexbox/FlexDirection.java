// Stand-in for Google's flexbox-layout FlexDirection constants (library role).
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
    int COLUMN = 2;
}
