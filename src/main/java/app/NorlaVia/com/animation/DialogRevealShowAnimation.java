/*
 * Runs a circular reveal or collapse on one child view of a dialog's layout, centred on the
 * midpoint of the view that was clicked. Showing makes the child visible and grows the circle from
 * zero to the child's diagonal. Hiding shrinks the circle back to zero, and only then dismisses
 * the dialog and hides the child. Below Lollipop the same visibility and dismiss steps happen at
 * once, with no animation. start() reads the child's current size, so before layout both sides are
 * 0 and the radius is 0.
 */
package app.NorlaVia.com.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal (show) or hide of a dialog view, centred on the clicked view.
 * Hiding dismisses the dialog when the animation ends.
 */
public class DialogRevealShowAnimation {

    private View dialogView, clickedView;
    private Dialog dialog;
    private boolean show;
    private int id;

    public DialogRevealShowAnimation(View clickedView, View dialogView, boolean show, Dialog dialog, int id) {
        this.dialogView = dialogView;
        this.clickedView = clickedView;
        this.show = show;
        this.id = id;
        this.dialog = dialog;
    }

    public void start() {

        // The child is looked up inside dialogView by id; if no such child exists, findViewById
        // returns null and the next line throws a NullPointerException.
        final View view = dialogView.findViewById(id);

        int w = view.getWidth();
        int h = view.getHeight();

        // The diagonal is the smallest radius that still covers the whole view from a corner; for
        // a 300 by 400 view it is 500.
        int endRadius = (int) Math.hypot(w, h);

        // Midpoint of the clicked view's bounds in its parent's coordinates, e.g. left 100 and
        // right 300 give cx 200.
        int cx = (clickedView.getLeft() + clickedView.getRight()) / 2;
        int cy = (clickedView.getTop() + clickedView.getBottom()) / 2;


        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

                // Made visible after the animator is built and before it starts, so the first
                // frame already shows the clipped circle.
                view.setVisibility(View.VISIBLE);
                revealAnimator.setDuration(500);
                revealAnimator.start();

            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);
                anim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Dismissing here, not right after start(), lets the 500 ms collapse play
                        // before the dialog goes away.
                        dialog.dismiss();
                        view.setVisibility(View.INVISIBLE);
                    }
                });

                anim.setDuration(500);
                anim.start();

            } else {
                dialog.dismiss();
                view.setVisibility(View.INVISIBLE);
            }

        }
    }
}
