package com.yarolegovich.discretescrollview.transform;

/**
 * STAND-IN for discrete-scrollview's pivot (no registry serves it): where on an item its scaling
 * pivots, as a fraction of the item's width or height.
 */
public class Pivot {

    public enum X {
        CENTER(0.5f);

        final float fraction;

        X(float fraction) {
            this.fraction = fraction;
        }
    }

    public enum Y {
        BOTTOM(1f);

        final float fraction;

        Y(float fraction) {
            this.fraction = fraction;
        }
    }
}
