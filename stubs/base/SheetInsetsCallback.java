// Stand-in for Material's bottom-sheet insets callback (library role): the behavior it pads and whether gesture insets count.
package base;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetInsetsCallback {
    public final BottomSheetBehavior behavior;
    public final boolean useGestureInsets;

    public SheetInsetsCallback(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
