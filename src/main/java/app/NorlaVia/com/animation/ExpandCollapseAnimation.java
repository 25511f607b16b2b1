package app.NorlaVia.com.animation;

import android.view.View;

/**
 * MyCustomAnimation with its height given at once: grows a view's height from 0 to the given
 * height (EXPAND) or shrinks it from that height to 0 (COLLAPSE), over the given milliseconds. A
 * collapsed view ends GONE with its height restored, so the next expand can run again.
 */
public class ExpandCollapseAnimation extends MyCustomAnimation {

    public ExpandCollapseAnimation(View view, int duration, int type, int height) {
        super(view, duration, type);
        setHeight(height);
    }
}
