package app.NorlaVia.com.animation;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the shared elements of an activity transition.
 */
public class TransitionHelper {

    /**
     * The given pairs, with the status and navigation bar backgrounds added when they exist, so
     * that they do not flicker during the transition. Pairs with a null view are left out.
     */
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar, Pair... otherParticipants) {
        View decor = activity.getWindow().getDecorView();
        List<Pair> participants = new ArrayList<>(Arrays.asList(otherParticipants));
        if (includeStatusBar) {
            addNonNullViewToTransitionParticipants(decor.findViewById(android.R.id.statusBarBackground), participants);
        }
        addNonNullViewToTransitionParticipants(decor.findViewById(android.R.id.navigationBarBackground), participants);
        return participants.toArray(new Pair[participants.size()]);
    }

    private static void addNonNullViewToTransitionParticipants(View view, List<Pair> participants) {
        if (view == null) {
            return;
        }
        participants.add(new Pair<>(view, view.getTransitionName()));
    }
}
