package app.NorlaVia.com.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's height from 0 to the given height (type 0) or shrinks it from that height to 0
 * (type 1), over the given milliseconds. A collapsed view ends GONE with its height restored, so
 * the next expand can run again.
 */
public class ExpandCollapseAnimation extends Animation {
    private final View mAnimatedView;
    private final int mEndHeight;
    private final int mType;

    public ExpandCollapseAnimation(View view, int duration, int type, int height) {
        setDuration(duration);
        mAnimatedView = view;
        mEndHeight = height;
        mType = type;
        if (mType == 0) {
            mAnimatedView.getLayoutParams().height = 0;
            mAnimatedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            int grown = (int) (mEndHeight * interpolatedTime);
            mAnimatedView.getLayoutParams().height = mType == 0 ? grown : mEndHeight - grown;
            mAnimatedView.requestLayout();
        } else {
            mAnimatedView.getLayoutParams().height = mEndHeight;
            if (mType == 0) {
                mAnimatedView.requestLayout();
            } else {
                mAnimatedView.setVisibility(View.GONE);
            }
        }
    }
}
