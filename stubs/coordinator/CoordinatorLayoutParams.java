// Stand-in for androidx.coordinatorlayout's CoordinatorLayout.LayoutParams (library role): reads
// app:layout_behavior and creates that behaviour.
package coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayoutParams extends FrameLayout.LayoutParams {
    public Behavior behavior;

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                try {
                    // This needs a full class name and a no-argument constructor, while
                    // CoordinatorLayout resolves names that start with a dot and calls a (Context,
                    // AttributeSet) constructor.
                    behavior = (Behavior) Class.forName(attrs.getAttributeValue(i)).getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + attrs.getAttributeValue(i), e);
                }
            }
        }
    }

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
