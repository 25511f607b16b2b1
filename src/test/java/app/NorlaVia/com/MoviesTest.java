/*
 * Checks MainActivity's movie grid and the detail screen against the backend's movies. The
 * now-showing names and one movie's genre, director, runtime, plot, cast and trailer id are
 * checked first. The coming-soon list is then checked, where the ticket button and the booking row
 * show only for the scheduled movie. openDetail and close both rely on the detail fragment's tag
 * "movies", so each detail must close before the next opens. The second test adds a detail for an
 * unknown id directly and expects the server's message and empty fields.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.mainWithMovies;
import static app.NorlaVia.com.Backend.movieCard;
import static app.NorlaVia.com.Backend.movieNames;
import static app.NorlaVia.com.Backend.text;
import static app.NorlaVia.com.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.MovieDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The movies now showing and coming soon, and a movie's detail. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    /** Opens a movie's detail from its card and waits for it to fill. */
    private static View openDetail(MainActivity main, String movie) throws Exception {
        // rel_movie opens the detail, whereas rel_ticket on the same card opens show times.
        movieCard(main, movie).findViewById(R.id.rel_movie).performClick();
        // The fragment exists before the reply fills it, so the wait is for a non-empty plot, not
        // just the fragment.
        waitFor("the detail of " + movie, () -> {
            Fragment detail = main.getSupportFragmentManager().findFragmentByTag("movies");
            return detail != null && detail.getView() != null
                    && text(detail.getView(), R.id.txt_plot).length() > 0;
        });
        return main.getSupportFragmentManager().findFragmentByTag("movies").getView();
    }

    /**
     * Waits until the "movies" tag is gone, so a following openDetail cannot find the old detail,
     * whose plot is already filled.
     */
    private static void close(MainActivity main, View detail) throws Exception {
        detail.findViewById(R.id.back_image).performClick();
        waitFor("the detail to close", () -> main.getSupportFragmentManager().findFragmentByTag("movies") == null);
    }

    @Test
    public void listsMoviesAndOpensTheirDetail() throws Exception {
        MainActivity main = mainWithMovies();
        // Order matters: the list is compared as the grid lays the cards out.
        assertEquals(Arrays.asList("The Lantern Road", "Monsoon Circuit"), movieNames(main));

        View detail = openDetail(main, "The Lantern Road");
        assertEquals("Drama", text(detail, R.id.txt_genre));
        assertEquals("Asha Rai", text(detail, R.id.txt_director));
        assertEquals("2 hr 5 min", text(detail, R.id.txt_runtime));
        assertEquals("A night-bus driver and a lost child cross the hills before dawn.", text(detail, R.id.txt_plot));
        RecyclerView cast = detail.findViewById(R.id.recyclerview_casts);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cast.getChildCount(); i++) {
            names.add(text(cast.getChildAt(i), R.id.txt_crewName));
        }
        assertEquals(Arrays.asList("Mira Sen", "Karan Thapa"), names);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rel_bookTicket).getVisibility());
        // the trailer's video id is cued in the player
        assertEquals("lantern",
                ((TextView) ((ViewGroup) detail.findViewById(R.id.youtube_fragment)).getChildAt(0)).getText().toString());
        close(main, detail);

        // coming soon puts the scheduled movie first; an unscheduled one offers no booking
        main.findViewById(R.id.linear_comingSoon).performClick();
        // The grid refills after the click, so this waits for the exact names in order.
        waitFor("the movies coming soon", () -> movieNames(main).equals(Arrays.asList("Silent Orbit", "Paper Kites")));
        assertEquals(View.VISIBLE, movieCard(main, "Silent Orbit").findViewById(R.id.rel_ticket).getVisibility());
        assertEquals(View.GONE, movieCard(main, "Paper Kites").findViewById(R.id.rel_ticket).getVisibility());
        // Paper Kites is the unscheduled movie, so its detail hides booking too.
        detail = openDetail(main, "Paper Kites");
        assertEquals(View.GONE, detail.findViewById(R.id.rel_bookTicket).getVisibility());
        close(main, detail);
        detail = openDetail(main, "Silent Orbit");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rel_bookTicket).getVisibility());
    }

    @Test
    public void unknownMovieShowsTheServersMessage() throws Exception {
        MainActivity main = mainWithMovies();
        // as a notification of a movie opens it
        MovieDetailFragment detail = new MovieDetailFragment();
        Bundle args = new Bundle();
        // The id 999 matches no movie on the backend.
        args.putString("id", "999");
        detail.setArguments(args);
        // Uses the same container and tag "movies" that openDetail looks up.
        main.getSupportFragmentManager().beginTransaction().add(R.id.flContent_detail, detail, "movies").commit();
        waitFor("the server's message", () -> "Movie not found".equals(ShadowToast.getTextOfLatestToast()));
        // Genre stays empty because the failed reply filled nothing.
        assertEquals("", text(detail.getView(), R.id.txt_genre));
    }
}
