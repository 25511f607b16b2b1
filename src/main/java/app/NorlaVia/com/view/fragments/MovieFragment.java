/*
 * Loads movie lists from the API and shows them in a two-column staggered grid, with a now-showing
 * tab and a coming-soon tab. The string field movies records which tab is active, so
 * pull-to-refresh reloads the same list that a tab click last loaded. Each load checks
 * connectivity, enqueues a request, and on a successful non-error body builds a new adapter whose
 * item and ticket taps open a detail screen or a showtime screen through fragmentManager. Each of
 * those screens is tagged, so a second tap does nothing while one with that tag is already in the
 * manager.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.MoviesAdapter;
import app.NorlaVia.com.view.models.MovieNowShowingResponse;
import app.NorlaVia.com.view.models.MoviesResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MovieFragment extends MasterFragment {

    @BindView(R.id.txt_nowShowing)
    TextView txtNowShowing;
    /**
     * Together with viewComingSoon this marks the active tab: exactly one is VISIBLE and the other
     * INVISIBLE, which keeps its layout space so the tab headers do not shift.
     */
    @BindView(R.id.view_nowShowing)
    View viewNowShowing;
    @BindView(R.id.linear_nowShowing)
    LinearLayout linearNowShowing;
    @BindView(R.id.txt_comingSoon)
    TextView txtComingSoon;
    @BindView(R.id.view_comingSoon)
    View viewComingSoon;
    @BindView(R.id.linear_comingSoon)
    LinearLayout linearComingSoon;
    @BindView(R.id.recylerview_movies)
    RecyclerView recylerviewMovies;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    /**
     * Screen size in pixels, filled by getScreenHeightWidth during onCreateView.
     */
    private int height, width;
    /**
     * The activity's support fragment manager, set in onCreateView; the click callbacks use it to
     * look up tags and to open the detail and showtime fragments.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds "showing" or "coming". The refresh listener reloads now-showing only on an exact
     * "showing" match, and any other value reloads coming-soon. The initial value matches the list
     * that onCreateView loads first.
     */
    private String movies = "showing";
    @BindView(R.id.swipe_movies)
    SwipeRefreshLayout swipeMovies;
    /**
     * Placeholder image made visible when the server returns an empty movie list and hidden
     * otherwise.
     */
    @BindView(R.id.img_nomovies)
    ImageView imgNomovies;

    /**
     * Inflates and binds the layout, then starts on the now-showing tab. Its indicator is shown
     * and its list is requested, so the UI agrees with the default value of movies.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.movies_layout, container, false);
        // Must run before any @BindView field is touched; every line below relies on the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        getScreenHeightWidth();
        // Needs an attached activity. The adapter callbacks read this field later, so it must be
        // set before either list loads.
        fragmentManager = getActivity().getSupportFragmentManager();
        viewNowShowing.setVisibility(View.VISIBLE);
        // The grid sits inside a NestedScrollView, so the outer view does the scrolling and the
        // grid scrolls together with the tab headers.
        recylerviewMovies.setNestedScrollingEnabled(false);
        showNowShowingMovies();

        // Reloads whichever tab movies names, so a refresh never switches tabs.
        swipeMovies.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (movies.equals("showing")) {
                    showNowShowingMovies();
                } else {
                    showComingSoonMovies();
                }
                // The spinner is hidden right away instead of when the request completes, because
                // the reload runs asynchronously and owns no reference to the spinner.
                swipeMovies.setRefreshing(false);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and click listeners that bind set up.
        unbinder.unbind();
    }


    /**
     * Both tab containers route here. The view id picks the branch: it swaps the indicators,
     * attaches the layout animation, starts the matching request and records the tab in movies.
     */
    @OnClick({R.id.linear_nowShowing, R.id.linear_comingSoon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_nowShowing:
                viewNowShowing.setVisibility(View.VISIBLE);
                viewComingSoon.setVisibility(View.INVISIBLE);
                // The animation is attached before the request, so when the new adapter is set in
                // the callback its items run the fall-down animation as they are laid out.
                int animationResId = R.anim.layout_animation_fall_down;
                LayoutAnimationController animationController =
                        AnimationUtils.loadLayoutAnimation(getActivity(), animationResId);
                recylerviewMovies.setLayoutAnimation(animationController);
                showNowShowingMovies();
                // Recording the tab lets a later pull-to-refresh reload the same list.
                movies = "showing";
                break;
            case R.id.linear_comingSoon:
                viewNowShowing.setVisibility(View.INVISIBLE);
                viewComingSoon.setVisibility(View.VISIBLE);
                int animationResId1 = R.anim.layout_animation_fall_down;
                LayoutAnimationController animationController1 =
                        AnimationUtils.loadLayoutAnimation(getActivity(), animationResId1);
                recylerviewMovies.setLayoutAnimation(animationController1);
                showComingSoonMovies();
                movies = "coming";
                break;
        }
    }

    /**
     * Builds eight sample entries from five parallel arrays read at the same index i. The loop
     * bound is arrayNames.length, so every array must hold at least that many elements; a name
     * added without matching entries in the others throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<MoviesResponse> getList() {
        ArrayList<MoviesResponse> moviesResponses = new ArrayList<>();
        String[] arrayNames = {"Deadpool", "Padmavati", "Starwars",
                "Black Panther", "Deadpool", "Padmavati", "Starwars", "Black Panther"};
        String[] arrayViewr = {"Adult", "Adult", "Adult", "Adult"
                , "Adult", "Adult", "Adult", "Adult"};
        String[] arrayDuration = {"2hr 45 min", "2hr 45 min",
                "2hr 45 min", "2hr 45 min", "2hr 45 min", "2hr 45 min", "2hr 45 min", "2hr 45 min"};
        String[] arrayGenre = {"Action", "Comedy", "Horror",
                "Action", "Action", "Comedy", "Horror", "Action"};
        int[] imageArray = {R.drawable.deadpool, R.drawable.padmavati, R.drawable.event,
                R.drawable.event, R.drawable.deadpool, R.drawable.padmavati, R.drawable.event, R.drawable.event};
        for (int i = 0; i < arrayNames.length; i++) {
            MoviesResponse response = new MoviesResponse();
            response.name = arrayNames[i];
            response.viewer = arrayViewr[i];
            response.duration = arrayDuration[i];
            response.genre = arrayGenre[i];
            response.image = imageArray[i];
            moviesResponses.add(response);
        }
        return moviesResponses;
    }

    /**
     * Same shape as getList; only the image order differs, with the same eight-element
     * parallel-array rule.
     */
    public ArrayList<MoviesResponse> getComingSoonList() {
        ArrayList<MoviesResponse> moviesResponses = new ArrayList<>();
        String[] arrayNames = {"Deadpool", "Padmavati", "Starwars", "Black Panther",
                "Deadpool", "Padmavati", "Starwars", "Black Panther"};
        String[] arrayViewr = {"Adult", "Adult", "Adult", "Adult"
                , "Adult", "Adult", "Adult", "Adult"};
        String[] arrayDuration = {"2hr 45 min", "2hr 45 min", "2hr 45 min",
                "2hr 45 min", "2hr 45 min", "2hr 45 min", "2hr 45 min", "2hr 45 min"};
        String[] arrayGenre = {"Action", "Comedy", "Horror",
                "Action", "Action", "Comedy", "Horror", "Action"};
        int[] imageArray = {R.drawable.event, R.drawable.deadpool, R.drawable.padmavati,
                R.drawable.event, R.drawable.event, R.drawable.deadpool, R.drawable.padmavati, R.drawable.event};
        for (int i = 0; i < arrayNames.length; i++) {
            MoviesResponse response = new MoviesResponse();
            response.name = arrayNames[i];
            response.viewer = arrayViewr[i];
            response.duration = arrayDuration[i];
            response.genre = arrayGenre[i];
            response.image = imageArray[i];
            moviesResponses.add(response);
        }
        return moviesResponses;
    }

    /**
     * Reads the default display's metrics through the activity's window manager and stores them in
     * the height and width fields.
     */
    public void getScreenHeightWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
    }

    /**
     * Without a connection it only shows a toast. Otherwise it enqueues the now-showing request; a
     * non-successful HTTP response or a failure leaves the grid as it was.
     */
    public void showNowShowingMovies() {
        if (Util.checkInternetConnection(getActivity())) {
            Call<MovieNowShowingResponse> movieNowShowingResponseCall = mApiInterface.showNowShowingMovies();
            movieNowShowingResponseCall.enqueue(new RetroCustomCallback<MovieNowShowingResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<MovieNowShowingResponse> call, final Response<MovieNowShowingResponse> response) {
                    if (response.isSuccessful()) {
                        // An error flag in the body shows the server's message and leaves the
                        // current adapter in place.
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());

                        } else {
                            // For example, zero items sets the placeholder VISIBLE, and the grid
                            // is still replaced by an adapter with no rows; three items hide it.
                            if (response.body().getData().size() > 0) {
                                imgNomovies.setVisibility(View.GONE);
                            } else {
                                imgNomovies.setVisibility(View.VISIBLE);
                            }
                            // A fresh two-column vertical layout manager is installed on every
                            // successful load.
                            StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                                    StaggeredGridLayoutManager.VERTICAL);
                            recylerviewMovies.setLayoutManager(gaggeredGridLayoutManager);
                            // The adapter starts empty and receives the response list through
                            // setData after it is attached.
                            MoviesAdapter moviesAdapter = new MoviesAdapter(getActivity(), new ArrayList<MovieNowShowingResponse.Datum>());
                            moviesAdapter.onMovieItemClicked(new MoviesAdapter.MovieItemClicked() {
                                @Override
                                public void onEventClicked(View view, int position, MovieNowShowingResponse.Datum moviesResponse) {
                                    ImageView movieIcon = (ImageView) view.findViewById(R.id.icon_movie);
                                    // Opens a detail screen only when no fragment tagged "movies"
                                    // is in the manager, so repeated taps do not stack copies.
                                    MovieDetailFragment checkMovieFragment = (MovieDetailFragment) fragmentManager.findFragmentByTag("movies");
                                    if (checkMovieFragment == null) {
                                        MovieDetailFragment movieDetailFragment = new MovieDetailFragment();
                                        Bundle args = new Bundle();
                                        // position indexes response.body().getData(). That same
                                        // list is handed to setData in the same order, so a row's
                                        // position maps to its response entry.
                                        args.putString("id", String.valueOf(response.body().getData().get(position).getMovieId()));
                                        movieDetailFragment.setArguments(args);
                                        openDetailFragment(movieDetailFragment, fragmentManager, "movies");
                                        SessionManager.setMoviename(response.body().getData().get(position).getMovieName());

                                    }
                                }
                            });
                            moviesAdapter.onTicketItemClicked(new MoviesAdapter.TicketClicked() {
                                @Override
                                public void onTicketClicked(int position, MovieNowShowingResponse.Datum moviesResponse) {
                                    // The same guard as for the detail screen, using the tag
                                    // "movie_time" for the showtime screen.
                                    MovieTimeFragment movieTime = (MovieTimeFragment) fragmentManager.findFragmentByTag("movie_time");
                                    if (movieTime == null) {
                                        MovieTimeFragment bookTicketFragment = new MovieTimeFragment();
                                        Bundle args = new Bundle();
                                        bookTicketFragment.setArguments(args);
                                        args.putString("id", String.valueOf(response.body().getData().get(position).getMovieId()));
                                        openDetailFragment(bookTicketFragment, fragmentManager, "movie_time");
                                        SessionManager.setMoviename(response.body().getData().get(position).getMovieName());

                                    }
                                }
                            });
                            recylerviewMovies.setAdapter(moviesAdapter);
                            // The list is supplied after setAdapter; this is the only point where
                            // the now-showing rows are populated.
                            moviesAdapter.setData(response.body().getData());
                        }
                    }
                }

                // Failures are ignored, so the grid keeps whatever it showed before.
                @Override
                public void onFailureCustom(Call<MovieNowShowingResponse> call, Throwable t) {

                }
            });
        } else {
            // Without a connection no request is made.
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }

    }

    /**
     * Works like showNowShowingMovies, except that it reorders the response by schedule status,
     * passes the list to the adapter's constructor, and also sends the status to the detail
     * screen.
     */
    public void showComingSoonMovies() {
        if (Util.checkInternetConnection(getActivity())) {
            Call<MovieNowShowingResponse> movieNowShowingResponseCall = mApiInterface.showComingSoonMovies();
            movieNowShowingResponseCall.enqueue(new RetroCustomCallback<MovieNowShowingResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<MovieNowShowingResponse> call, final Response<MovieNowShowingResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {
                            if (response.body().getData().size() > 0) {
                                imgNomovies.setVisibility(View.GONE);
                            } else {
                                imgNomovies.setVisibility(View.VISIBLE);
                            }
                            StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                                    StaggeredGridLayoutManager.VERTICAL);
                            recylerviewMovies.setLayoutManager(gaggeredGridLayoutManager);
                            // Scheduled movies first, then unscheduled ones
                            List<MovieNowShowingResponse.Datum> movieList = new ArrayList<>();
                            // Two passes keep the server order inside each group. For example,
                            // statuses [no, yes, no, yes] become entries 2, 4, 1, 3. A status
                            // other than "yes" or "no" is left out of the list, and a null status
                            // throws NullPointerException at equals.
                            for (MovieNowShowingResponse.Datum data : response.body().getData()) {
                                if (data.getScheduleStatus().equals("yes")) {
                                    movieList.add(data);
                                }
                            }
                            for (MovieNowShowingResponse.Datum data : response.body().getData()) {
                                if (data.getScheduleStatus().equals("no")) {
                                    movieList.add(data);
                                }
                            }

                            // The reordered list is given at construction, so no setData call
                            // follows.
                            MoviesAdapter moviesAdapter = new MoviesAdapter(getActivity(), movieList);
                            moviesAdapter.onMovieItemClicked(new MoviesAdapter.MovieItemClicked() {
                                @Override
                                public void onEventClicked(View view, int position, MovieNowShowingResponse.Datum moviesResponse) {
                                    ImageView movieIcon = (ImageView) view.findViewById(R.id.icon_movie);
                                    MovieDetailFragment checkMovieFragment = (MovieDetailFragment) fragmentManager.findFragmentByTag("movies");
                                    if (checkMovieFragment == null) {
                                        MovieDetailFragment movieDetailFragment = new MovieDetailFragment();
                                        Bundle args = new Bundle();
                                        args.putString("id", String.valueOf(moviesResponse.getMovieId()));
                                        // The detail screen receives the schedule status under
                                        // "schedule" in addition to the id.
                                        args.putString("schedule", moviesResponse.getScheduleStatus());
                                        Log.e("CHECKSCHED", moviesResponse.getScheduleStatus());
                                        movieDetailFragment.setArguments(args);
                                        openDetailFragment(movieDetailFragment, fragmentManager, "movies");
                                        SessionManager.setMoviename(moviesResponse.getMovieName());

                                    }
                                }
                            });
                            moviesAdapter.onTicketItemClicked(new MoviesAdapter.TicketClicked() {
                                @Override
                                public void onTicketClicked(int position, MovieNowShowingResponse.Datum moviesResponse) {
                                    // Opens the showtime screen only when none tagged "movie_time"
                                    // is present, passing the tapped movie's id.
                                    MovieTimeFragment movieTime = (MovieTimeFragment) fragmentManager.findFragmentByTag("movie_time");
                                    if (movieTime == null) {
                                        MovieTimeFragment bookTicketFragment = new MovieTimeFragment();
                                        Bundle args = new Bundle();
                                        args.putString("id", String.valueOf(moviesResponse.getMovieId()));
                                        bookTicketFragment.setArguments(args);
                                        openDetailFragment(bookTicketFragment, fragmentManager, "movie_time");
                                        SessionManager.setMoviename(moviesResponse.getMovieName());

                                    }
                                }
                            });
                            // Attaching the adapter replaces the previous tab's rows.
                            recylerviewMovies.setAdapter(moviesAdapter);
                        }
                    }
                }

                // Failures are ignored, so the grid keeps its previous contents.
                @Override
                public void onFailureCustom(Call<MovieNowShowingResponse> call, Throwable t) {

                }
            });
        } else {
            // Without a connection no request is made.
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }

    }
}
