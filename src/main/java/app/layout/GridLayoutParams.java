/*
 * Holds per-child placement settings for a grid-style container on top of Android's margin layout
 * params: gravity flags, a stretch flag, horizontal and vertical weights, column and row spans,
 * and width and height caps. Each constructor lets the superclass fill size and margins, then
 * applies the same defaults: left/top gravity, spans of 1, caps of Integer.MAX_VALUE, zero weights
 * and no stretch. The copy constructor then overwrites those defaults from its source. equals and
 * hashCode cover size, all four margins and every added field, so instances that match field for
 * field also hash alike.
 */
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import checks.Preconditions;

import reflect.TypeRefs;

public final class GridLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Gravity bit flags combined with |; every constructor starts it at LEFT | TOP.
     */
    public int gravity;
    public boolean stretch;
    public float horizontalWeight;
    public float verticalWeight;
    public int columnSpan;
    public int rowSpan;
    /**
     * Integer.MAX_VALUE means no cap; hashCode folds that value in as 0 rather than the raw
     * number.
     */
    public int maxWidth;
    public int maxHeight;

    /**
     * The superclass reads width, height and margins from attrs; the added fields are not read
     * from attrs here and start at their defaults.
     */
    public GridLayoutParams(Context context, AttributeSet attrs){
        super(context, attrs);
        gravity = Gravity.LEFT | Gravity.TOP;
        columnSpan = 1;
        rowSpan = 1;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
    }

    public GridLayoutParams(int width, int height){
        super(width, height);
        gravity = Gravity.LEFT | Gravity.TOP;
        columnSpan = 1;
        rowSpan = 1;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
    }

    public GridLayoutParams(ViewGroup.LayoutParams params){
        super(params);
        gravity = Gravity.LEFT | Gravity.TOP;
        columnSpan = 1;
        rowSpan = 1;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams params){
        super(params);
        gravity = Gravity.LEFT | Gravity.TOP;
        columnSpan = 1;
        rowSpan = 1;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
    }

    /**
     * Casting to MarginLayoutParams picks the superclass constructor that also copies the margins.
     * Defaults are set first and then replaced one by one, so every added field ends up equal to
     * the source's.
     */
    public GridLayoutParams(GridLayoutParams params){
        super((ViewGroup.MarginLayoutParams) params);
        Preconditions.checkParameterNotNull(params, "source");
        gravity = Gravity.LEFT | Gravity.TOP;
        columnSpan = 1;
        rowSpan = 1;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        gravity = params.gravity;
        stretch = params.stretch;
        horizontalWeight = params.horizontalWeight;
        verticalWeight = params.verticalWeight;
        columnSpan = params.columnSpan;
        rowSpan = params.rowSpan;
        maxWidth = params.maxWidth;
        maxHeight = params.maxHeight;
    }

    /**
     * Equal only to another instance of exactly this class whose width, height, four margins,
     * gravity, stretch, spans, both weights and both caps all match; weights are compared with ==.
     */
    public final boolean equals(Object obj){
        boolean weightsEqual;
        if(this == obj) {
            return true;
        }
        boolean result = false;
        if(obj == null) {
            return false;
        }
        if(!Preconditions.areEqual(TypeRefs.classOf(GridLayoutParams.class), TypeRefs.classOf(obj.getClass()))) {
            return false;
        }
        GridLayoutParams grid = (GridLayoutParams) obj;
        if(this.width == grid.width && this.height == grid.height) {
            if(
                this.leftMargin == grid.leftMargin && this.rightMargin == grid.rightMargin &&
                this.topMargin == grid.topMargin && this.bottomMargin == grid.bottomMargin &&
                this.gravity == grid.gravity && this.stretch == grid.stretch &&
                this.columnSpan == grid.columnSpan && this.rowSpan == grid.rowSpan
            ) {
                if(this.horizontalWeight == grid.horizontalWeight) {
                    weightsEqual = true;
                } else {
                    weightsEqual = false;
                }
                if(weightsEqual) {
                    if(this.verticalWeight == grid.verticalWeight) {
                        weightsEqual = true;
                    } else {
                        weightsEqual = false;
                    }
                    if(weightsEqual) {
                        if(this.maxWidth == grid.maxWidth && this.maxHeight == grid.maxHeight) {
                            result = true;
                        }
                        return result;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode(){
        int maxWidthHash;

        // Objects.hash seeds the value from size and margins, then each added field is folded in
        // as h * 31 + value, with stretch as 1 or 0 and weights through Float.floatToIntBits.
        int hashCode13 = (((((((((java.util.Objects.hash(width, height, leftMargin, topMargin, rightMargin, bottomMargin) * 31) + this.gravity) * 31 + (this.stretch ? 1 : 0)) * 31 + this.columnSpan) * 31 + this.rowSpan) * 31) + Float.floatToIntBits(this.horizontalWeight)) * 31) + Float.floatToIntBits(this.verticalWeight)) * 31;
        // An uncapped width (Integer.MAX_VALUE) contributes 0 instead; for default params both
        // caps add 0, so the result is just hashCode13 * 31.
        if (this.maxWidth == Integer.MAX_VALUE) {
            maxWidthHash = 0;
        } else {
            maxWidthHash = this.maxWidth;
        }

        int hashCode12 = (hashCode13 + maxWidthHash) * 31;
        return this.maxHeight == Integer.MAX_VALUE ? hashCode12 + 0 : hashCode12 + this.maxHeight;
    }
}
