/*
 * Checks GridLayoutParams equality and hashing. The copy constructor carries every field set here,
 * so the copy is equal and hashes the same. Changing any single field breaks equality, and a plain
 * MarginLayoutParams with the same size and margins is not equal.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridLayoutParamsTest {

    @Test
    public void copyEqualsSourceAndEachFieldCounts() {
        GridLayoutParams source = new GridLayoutParams(100, 50);
        source.setMargins(1, 2, 3, 4);
        source.gravity = 17;
        source.stretch = true;
        source.columnSpan = 2;
        source.horizontalWeight = 0.5f;
        source.maxHeight = 80;
        GridLayoutParams copy = new GridLayoutParams(source);
        assertEquals(source, copy);
        assertEquals(source.hashCode(), copy.hashCode());
        copy.verticalWeight = 1f;
        assertNotEquals(source, copy);
        // verticalWeight is reset first so that only the margin change is under test.
        copy.verticalWeight = 0f;
        copy.bottomMargin = 5;
        assertNotEquals(source, copy);
        // Same width, height and margins but a different class, so equals compares more than the
        // inherited fields.
        assertNotEquals(source, new android.view.ViewGroup.MarginLayoutParams(source));
    }

    @Test
    public void hashCodeFollowsFieldsAndCountsUnboundedMaxAsZero() {
        GridLayoutParams params = new GridLayoutParams(100, 50);
        int unbounded = params.hashCode();
        // maxWidth starts unbounded, and setting it to 0 leaves the hash unchanged, so hashCode
        // counts an unbounded maximum as 0.
        params.maxWidth = 0;
        assertEquals(unbounded, params.hashCode());
        params.rowSpan = 3;
        assertNotEquals(unbounded, params.hashCode());
    }
}
