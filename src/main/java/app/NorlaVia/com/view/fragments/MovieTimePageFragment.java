/*
 * Shows one date's screens and their show times as a vertical list. newInstance stores a
 * DateWiseDatum parcelable under "timelist". onCreateView reads it back, builds the list with
 * getList and passes it to MovieTimeParentAdapter along with the activity's fragment manager and
 * the date. Views are bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.view.adapters.MovieTimeParentAdapter;
import app.NorlaVia.com.view.models.DateWiseDatum;
import app.NorlaVia.com.view.models.ScreenDatum;
import app.NorlaVia.com.view.models.ShowTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MovieTimePageFragment extends MasterFragment {


    Unbinder unbinder;
    @BindView(R.id.recyclerview_movieTime)
    RecyclerView recyclerviewMovieTime;
    private DateWiseDatum dateWiseDatum;
    private FragmentManager fragmentManager;

    /**
     * Puts the day's data in the fragment arguments, which Android keeps and restores when it
     * recreates the fragment.
     */
    public static MovieTimePageFragment newInstance(
            DateWiseDatum dateWiseDatum) {
        Bundle args = new Bundle();
        args.putParcelable("timelist", dateWiseDatum);
        MovieTimePageFragment fragment = new MovieTimePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.movie_time_page_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The adapter receives the hosting activity's fragment manager, so getActivity must be
        // non-null here; it is during onCreateView.
        fragmentManager = getActivity().getSupportFragmentManager();
        if (getArguments() != null) {
            dateWiseDatum = getArguments().getParcelable("timelist");
            Gson gson = new Gson();
            // Debug print of the day's screen data as JSON on standard output.
            System.out.println("ListCheck>" + gson.toJson(dateWiseDatum.getScreenData()));
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerviewMovieTime.setLayoutManager(layoutManager);
        // dateWiseDatum is read here whether or not arguments were present, so the fragment has
        // to be created through newInstance().
        MovieTimeParentAdapter movieTimeParentAdapter = new MovieTimeParentAdapter(getActivity(), getList(), fragmentManager, dateWiseDatum.getDate());
        recyclerviewMovieTime.setAdapter(movieTimeParentAdapter);
        return v;
    }

    /**
     * Builds one entry per screen. Each screen's show times are copied into a fresh ArrayList and
     * set back on the same ScreenDatum, so the objects inside dateWiseDatum are changed in place
     * rather than copied. For example, a day with two screens holding 3 and 1 show times gives a
     * two-entry list whose show-time lists hold 3 and 1 items.
     */
    private List<ScreenDatum> getList() {
        List<ScreenDatum> list = new ArrayList<>();
        for (int i = 0; i < dateWiseDatum.getScreenData().size(); i++) {
            ScreenDatum screenDatum = dateWiseDatum.getScreenData().get(i);
            ArrayList<ShowTime> listTime = new ArrayList<>();
            for (int j = 0; j < dateWiseDatum.getScreenData().get(i).getShowTimes().size(); j++) {

                ShowTime showTime = dateWiseDatum.getScreenData().get(i).getShowTimes().get(j);


                listTime.add(showTime);
            }
            screenDatum.setShowTimes(listTime);
            list.add(screenDatum);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view is gone; a second unbind would throw.
        unbinder.unbind();
    }
}
