// Stand-in for an obfuscated merged library class (library role): Play Core's component holder (updateComponent), okio's Options.of (optionsOf), a layout-direction check (isRtl).
package com.google.android.play.core.appupdate;

import android.view.View;

import com.google.android.play.core.appupdate.UpdateComponent;

import buffer.Bytes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static UpdateComponent updateComponent;

    // okio's Options.of: the encoded names in order, as the list a reader selects from.
    public static List<Bytes> optionsOf(Bytes... names) {
        return Collections.unmodifiableList(Arrays.asList(names.clone()));
    }

    // Whether the view lays out right to left.
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
