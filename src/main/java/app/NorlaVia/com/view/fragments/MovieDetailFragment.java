/*
 * Shows one movie's details and its trailer. onCreateView binds the layout's views, reads the
 * "id", "schedule" and "progress" arguments, sets up a horizontal cast list, starts the detail
 * request and places an embedded YouTube player fragment in its container. When the request
 * succeeds, the response fills the text views and cast list, stores the trailer's video id in
 * part2 and only then initializes the player, whose listener cues that id and tracks fullscreen
 * changes in a static flag. The booking button passes the same id on to a MovieTimeFragment.
 */
package app.NorlaVia.com.view.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.EventCrewsAdapter;
import app.NorlaVia.com.view.models.ArtistsDetail;
import app.NorlaVia.com.view.models.EventsResponse;
import app.NorlaVia.com.view.models.MovieDetailResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MovieDetailFragment extends MasterFragment {


    @BindView(R.id.icon_ticket)
    ImageView iconTicket;
    @BindView(R.id.txt_bookTicket)
    TextView txtBookTicket;
    @BindView(R.id.rel_bookTicket)
    RelativeLayout relBookTicket;
    @BindView(R.id.txt_genre)
    TextView txtGenre;
    @BindView(R.id.txt_director)
    TextView txtDirector;
    @BindView(R.id.txt_runtime)
    TextView txtRuntime;
    @BindView(R.id.txt_screeningtype)
    TextView txtScreeningtype;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_contentadvise)
    TextView txtContentadvise;
    @BindView(R.id.txt_organizer)
    TextView txtOrganizer;
    @BindView(R.id.txt_releasedate)
    TextView txtReleasedate;
    @BindView(R.id.recyclerview_casts)
    RecyclerView recyclerviewCasts;
    @BindView(R.id.txt_plot)
    TextView txtPlot;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.youtube_fragment)
    FrameLayout youtubeFragment;
    @BindView(R.id.lin_casts)
    LinearLayout linCasts;

    /**
     * Returned by ButterKnife.bind, and its unbind() nulls every view field above.
     */
    Unbinder unbinder;
    private YouTubePlayerSupportFragment youTubePlayerFragment;
    /**
     * This is the activity's manager, not the child manager, so the booking screen is opened at
     * activity level rather than inside this fragment's layout.
     */
    private FragmentManager fragmentManager;
    /**
     * The movie id from the arguments, used both as the detail request's parameter and as the "id"
     * argument handed to the booking screen.
     */
    private String id;
    private Object progress;
    private String part2;
    private String schedule;
    /**
     * Static, so it is shared by every instance and readable without one; the player's fullscreen
     * listener keeps it equal to the latest fullscreen state.
     */
    public static boolean isFullScreen = false;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.movies_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, v);

        fragmentManager = getActivity().getSupportFragmentManager();
        if (getArguments() != null) {
            id = getArguments().getString("id");
            schedule = getArguments().getString("schedule");
            progress = getArguments().getString("progress");
            Log.e("idd??", "check " + id);
            // A null "schedule" leaves the booking bar as the layout defines it; "yes" shows it
            // and any other value hides it.
            if (schedule!=null){
                if (schedule.equals("yes")){
                    relBookTicket.setVisibility(View.VISIBLE);
                } else{
                    relBookTicket.setVisibility(View.GONE);
                }
            }

        }

        RecyclerView.LayoutManager featuredLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerviewCasts.setLayoutManager(featuredLayoutManager);
        recyclerviewCasts.setNestedScrollingEnabled(true);

        // The "progress" argument is only checked for presence: when it was passed, false goes to
        // the request callback as its progress flag, otherwise true.
        if (progress!=null){
            callMovieDetail(false);
        }else{
            callMovieDetail(true);
        }



        // A new player fragment is made on every view creation but stays uninitialized here;
        // initialize runs only after the detail response supplies the trailer id.
        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.youtube_fragment, youTubePlayerFragment).addToBackStack(null).commit();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the binding's click listeners, so nothing may touch those
        // fields after this point.
        unbinder.unbind();
    }

    /**
     * Pairs each name with the drawable at the same index, giving five entries; the loop bound
     * comes from the names array, so both arrays must keep the same length.
     */
    public ArrayList<EventsResponse> getList() {
        ArrayList<EventsResponse> eventsResponses = new ArrayList<>();

        String[] ArrayNames = {"Salman Khan", "Sharukh Khan", "Nana Patekar", "Jackline ferfer", "Rock Handson"};
        int[] imageArray = {R.drawable.salman, R.drawable.shahrukh,
                R.drawable.katrina, R.drawable.johny, R.drawable.salman};

        for (int i = 0; i < ArrayNames.length; i++) {
            EventsResponse obj = new EventsResponse();
            obj.name = ArrayNames[i];
            obj.image = imageArray[i];
            eventsResponses.add(obj);
        }
        return eventsResponses;
    }

    /**
     * Opens the booking screen only when the child manager has no fragment tagged "movie_time",
     * passing this movie's id in the bundle under "id".
     */
    @OnClick(R.id.rel_bookTicket)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_bookTicket:
                MovieTimeFragment bookTicket = (MovieTimeFragment) getChildFragmentManager().findFragmentByTag("movie_time");
                if (bookTicket == null) {
                    MovieTimeFragment bookTicketFragment = new MovieTimeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bookTicketFragment.setArguments(bundle);
                    openDetailFragment(bookTicketFragment, fragmentManager, "movie_time");
                }
                break;
        }
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        // Pops the top entry of the activity's back stack synchronously rather than scheduling it.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * With no connection it shows a toast and sends nothing; otherwise the request runs
     * asynchronously and all view updates happen in the callback. The flag is passed on to
     * RetroCustomCallback as its progress argument.
     */
    public void callMovieDetail(boolean progress) {
        if (Util.checkInternetConnection(getActivity())) {
            Call<MovieDetailResponse> movieDetailResponseCall = mApiInterface.movieDetailResponseCall(id);
            movieDetailResponseCall.enqueue(new RetroCustomCallback<MovieDetailResponse>(getActivity(), progress, getActivity()) {
                @Override
                public void onResponseCustom(Call<MovieDetailResponse> call, Response<MovieDetailResponse> response) {
                    // A non-successful HTTP response does nothing; a successful one whose body has
                    // its error flag set only shows the server's message.
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {
                            String youtubeLink = response.body().getData().getMovieDetail().getTrailerurl();
                            // For a link ending in "watch?v=abc123", part2 becomes "abc123"; with
                            // no "=" in the link, indexOf gives -1 and part2 is the whole link.
                            String part1 = youtubeLink.split("=")[0];
                            // The video id after the "=", kept in a field so the player listener,
                            // which runs later, can read it.
                            part2 = youtubeLink.substring(youtubeLink.indexOf("=") + 1);
                            Log.e("part2 >", "youtubeLink " + part2);
                            txtGenre.setText(response.body().getData().getMovieDetail().getGenre());
                            txtDirector.setText(response.body().getData().getMovieDetail().getDirector());
                            txtRuntime.setText(response.body().getData().getMovieDetail().getDuration());
                            txtScreeningtype.setText(response.body().getData().getMovieDetail().getFilmformat());
                            txtContentadvise.setText(response.body().getData().getMovieDetail().getRating());
                            txtReleasedate.setText(response.body().getData().getMovieDetail().getOpeningdate());
                            List<ArtistsDetail> artistsDetails = response.body().getData().getArtistsDetail();
                            // A null list hides the whole cast section, while a non-null list,
                            // even an empty one, gets an adapter.
                            if (artistsDetails != null) {
                                EventCrewsAdapter eventCrewsAdapter = new EventCrewsAdapter(getActivity(), artistsDetails);
                                recyclerviewCasts.setAdapter(eventCrewsAdapter);
                            }else {
                                linCasts.setVisibility(View.GONE);
                            }
                            txtPlot.setText(response.body().getData().getMovieDetail().getSynopsis());
                            // Initialization waits until this point so the listener already finds
                            // part2 set when it runs.
                            youTubePlayerFragment.initialize(getString(R.string.developer), new YouTubePlayer.OnInitializedListener() {
                                @Override
                                public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
                                    // When wasRestored is true the player has brought back its own
                                    // earlier state, so the video is not cued again; cueVideo
                                    // loads the video without starting playback.
                                    if (!wasRestored && part2 != null) {
                                        player.cueVideo(part2);
                                    }
                                    player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                        @Override
                                        public void onFullscreen(boolean b) {
                                            Log.e("HHHHH", "TTT " + b);
                                            isFullScreen = b;

                                            // Back to portrait when leaving fullscreen
                                            if (b == false) {
                                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                                }
                            });

                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<MovieDetailResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }

    }

}
