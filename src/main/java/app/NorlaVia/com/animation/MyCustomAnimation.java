package app.NorlaVia.com.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens a view from no height to the height given by setHeight (EXPAND), or closes it from its
 * present height to none and then hides it (COLLAPSE).
 */
public class MyCustomAnimation extends Animation {
    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    private final View view;
    private final int type;
    private int height;

    public MyCustomAnimation(View view, int duration, int type) {
        this.view = view;
        this.type = type;
        setDuration(duration);
        height = view.getHeight();
        if (type == EXPAND) {
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The height an opening view grows to. */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (type == EXPAND) {
            view.getLayoutParams().height = (int) (height * interpolatedTime);
        } else if (interpolatedTime < 1f) {
            view.getLayoutParams().height = height - (int) (height * interpolatedTime);
        } else {
            view.setVisibility(View.GONE);
            view.getLayoutParams().height = height;
        }
        view.requestLayout();
    }
}
