/*
 * Shows a vertical list of events in a RecyclerView and switches between "now showing" and "coming
 * soon" indicator bars. onCreateView binds the views and fills the adapter from getList. It also
 * registers a callback: a tapped event opens EventsDetailFragment and a tapped ticket opens
 * BookTicketFragment, both through the inherited openDetailFragment with the activity's fragment
 * manager. onDestroyView must follow a matching onCreateView, because it unbinds the views bound
 * there.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.view.adapters.EventsAdapter;
import app.NorlaVia.com.view.models.EventsResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

public class EventsFragment extends MasterFragment {
    @BindView(R.id.recylerview_events)
    RecyclerView recylerviewEvents;
    @BindView(R.id.txt_nowShowing)
    TextView txtNowShowing;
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
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    Unbinder unbinder;

    /**
     * Taken from the activity in onCreateView and captured by the adapter callback, so detail
     * screens are opened in the activity's fragment manager rather than a child one.
     */
    FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.events_layout, container, false);

        // Must run before any bound field is used; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        fragmentManager = getActivity().getSupportFragmentManager();

        // The "now showing" indicator starts visible to match the list shown first.
        viewNowShowing.setVisibility(View.VISIBLE);
        // The list sits inside a NestedScrollView, so its own nested scrolling is switched off and
        // the outer view does the scrolling.
        recylerviewEvents.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recylerviewEvents.setLayoutManager(layoutManager);
        // The adapter receives a fresh list from getList on every onCreateView.
        final EventsAdapter eventsAdapter = new EventsAdapter(getActivity(), getList());
        recylerviewEvents.setAdapter(eventsAdapter);
        eventsAdapter.onEventItemClicked(new EventsAdapter.EventItemClicked() {
            @Override
            public void onEventClicked(ImageView view, int position, EventsResponse eventsResponse) {
                EventsDetailFragment eventsDetailFragment = new EventsDetailFragment();
                Bundle bundle = new Bundle();
                // The transition name is built from the list position, so each row gets a distinct
                // name; for example, position 2 gives "transition2".
                bundle.putString("transitionName", "transition" + position);
                // Only the drawable resource id of the tapped event is passed; the detail screen
                // receives no name, location or date.
                bundle.putInt("img", eventsResponse.image);
                eventsDetailFragment.setArguments(bundle);
                openDetailFragment(eventsDetailFragment, fragmentManager, "movies");
            }

            @Override
            public void onTickedClicked() {
                // The ticket callback carries no position, so the same booking screen opens for
                // every row.
                BookTicketFragment bookTicketFragment = new BookTicketFragment();
                openDetailFragment(bookTicketFragment, fragmentManager, "bookticket");
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView to clear the bound view fields and listeners; a second
        // call would throw.
        unbinder.unbind();
    }

    /**
     * Builds one entry per item of arrayNames from parallel arrays, where entry i takes index i of
     * each array, so every array needs at least as many items as arrayNames. For example, i = 1
     * pairs the second name, location and date with R.drawable.secondevent.
     */
    public ArrayList<EventsResponse> getList() {
        ArrayList<EventsResponse> eventsResponses = new ArrayList<>();
        String[] arrayNames = {"Dabang - The Tour", "Deep Shrestha Live in Concert", "Prom Night With Aditi Sharma"};
        String[] arrayLocation = {"Tudhikhel ,Kathmandu", "Bansbari ,Kathmandu", "Dhapakhel , Kathmandu"};
        String[] arrayDates = {"Mar 10,2018", "Apr 10,2018", "May 10,2018"};
        int[] imageArray = {R.drawable.event, R.drawable.secondevent, R.drawable.event};

        for (int i = 0; i < arrayNames.length; i++) {
            EventsResponse response = new EventsResponse();
            response.name = arrayNames[i];
            response.location = arrayLocation[i];
            response.date = arrayDates[i];
            response.image = imageArray[i];
            eventsResponses.add(response);
        }
        return eventsResponses;
    }

    /**
     * Both header rows share this handler and are told apart by view id.
     */
    @OnClick({R.id.linear_nowShowing, R.id.linear_comingSoon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_nowShowing:
                viewNowShowing.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the bar's space, so the header does not shift
                // when the selection changes.
                viewComingSoon.setVisibility(View.INVISIBLE);
                break;
            case R.id.linear_comingSoon:
                viewNowShowing.setVisibility(View.INVISIBLE);
                viewComingSoon.setVisibility(View.VISIBLE);
                break;
        }
    }
}
