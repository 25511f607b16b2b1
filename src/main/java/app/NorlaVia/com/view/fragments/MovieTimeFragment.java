/*
 * Shows the showtimes for one movie, whose id arrives in the "id" argument, as a swipeable pager
 * with one page per date and tabs linked to it. A successful load rebuilds the page list, installs
 * a new pager adapter and reselects the last chosen date index. That index is static, so it is
 * shared by every instance. Pull-to-refresh repeats the same request, and the back image pops the
 * back stack.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.MovieTimePagerAdapter;
import app.NorlaVia.com.view.models.DateWiseDatum;
import app.NorlaVia.com.view.models.MovieTimeRespo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MovieTimeFragment extends MasterFragment {
    Unbinder unbinder;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.movietime_viewpager)
    ViewPager movietimeViewpager;
    @BindView(R.id.swipe_movies)
    SwipeRefreshLayout swipeMovies;
    /**
     * The movie id read from the arguments and sent with every showtime request.
     */
    private String id;
    private List<MovieTimeRespo> movieTimeList;
    /**
     * Static, so it outlives this view and is shared by every instance. Each reload, and each new
     * showtime screen, opens at the last date index the user selected.
     */
    private static int selectedPosition = 0;
    @BindView(R.id.back_image)
    ImageView backImage;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.movie_time_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Without arguments no initial request is made, though the header, tabs and listeners are
        // still set up.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            callmovieTimes();
        }
        txtHeaderTitle.setText(getResources().getString(R.string.selectshowtime));
        // Linked before any adapter exists; the tabs fill in once callmovieTimes sets the pager
        // adapter.
        slidingTabs.setupWithViewPager(movietimeViewpager);
        swipeMovies.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callmovieTimes();
                // The spinner is hidden immediately while the request runs asynchronously.
                swipeMovies.setRefreshing(false);
            }
        });

        movietimeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Remembers the chosen date so the next reload can restore it.
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }

    /**
     * Pager pages, shared with the adapter and rebuilt on each successful load.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.back_image)
    public void onViewClicked() {
        // Pops this screen at once, returning to the previous one.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Without a connection it only shows a toast. Otherwise it requests showtimes for id; a
     * non-successful response leaves the pager unchanged.
     */
    public void callmovieTimes() {
        if (Util.checkInternetConnection(getActivity())) {
            Call<MovieTimeRespo> movieTimeRespoCall = mApiInterface.movieTimeRespoCall(id);
            movieTimeRespoCall.enqueue(new RetroCustomCallback<MovieTimeRespo>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(final Call<MovieTimeRespo> call, final Response<MovieTimeRespo> response) {
                    if (response.isSuccessful()) {
                        // Cleared first so a refresh does not append a second set of pages after
                        // the old ones.
                        fragmentArrayList.clear();
                        // The server message is shown on every successful response, not only on
                        // errors.
                        Util.toast(getActivity(), response.body().getMessage());
                        List<DateWiseDatum> dateWiseDatumList = response.body().getData().getDateWiseData();
                        System.out.println("PRINTLIST " + new Gson().toJson(dateWiseDatumList));
                        // One page per date entry, in list order. For example, three dates give
                        // pages 0 to 2, and the same list is passed to the adapter alongside them.
                        for (int i = 0; i < dateWiseDatumList.size(); i++) {
                            DateWiseDatum dateWiseDatum = dateWiseDatumList.get(i);
                            fragmentArrayList.add(MovieTimePageFragment.newInstance(dateWiseDatum));
                            System.out.println("PRINT EVEY " + new Gson().toJson(dateWiseDatum.getDate()));
                        }
                        // The child fragment manager is used because the pages live inside this
                        // fragment.
                        MovieTimePagerAdapter movieTimePagerAdapter = new MovieTimePagerAdapter(getActivity(), getChildFragmentManager(), fragmentArrayList, dateWiseDatumList);
                        movietimeViewpager.setAdapter(movieTimePagerAdapter);
                        // Restores the last selected date index from the static field.
                        movietimeViewpager.setCurrentItem(selectedPosition);
                    }
                }

                // A failure only logs and prints the stack trace; the current pages stay.
                @Override
                public void onFailureCustom(Call<MovieTimeRespo> call, Throwable t) {
                    Log.e("values >> ", "Test ");
                    t.printStackTrace();
                }
            });
        } else {
            Util.toast(getActivity(), getResources().getString(R.string.no_internt_connection));
        }
    }
}
