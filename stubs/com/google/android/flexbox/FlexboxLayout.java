// Stand-in for Google's flexbox-layout FlexboxLayout (library role): a LinearLayout, row or column.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlexDirection(int flexDirection) {
        setOrientation(flexDirection == FlexDirection.ROW ? HORIZONTAL : VERTICAL);
    }
}
