/*
 * Lists the user's bookings fetched from the server and shows a placeholder layout when there are
 * none. onCreateView binds the views, sets a linear layout manager and starts the first load
 * through myBookingsList. Pull-to-refresh triggers the same load, and so do RefershMyBookings
 * events posted on the default EventBus while the fragment is started. Each successful load
 * replaces the adapter with a new one built from the response data.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.MybookingsAdapter;
import app.NorlaVia.com.view.eventsmodels.RefershMyBookings;
import app.NorlaVia.com.view.models.MyBookingsResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class MyBookingsFragment extends MasterFragment {


    Unbinder unbinder;
    @BindView(R.id.mybookings_recyclerview)
    RecyclerView mybookingsRecyclerview;
    @BindView(R.id.swipe_mybookings)
    SwipeRefreshLayout swipeMybookings;
    @BindView(R.id.lin_nobookings)
    LinearLayout linNobookings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_bookings_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mybookingsRecyclerview.setLayoutManager(layoutManager);
        // The first load starts only after the layout manager is set, so the adapter set later
        // always has one.
        myBookingsList();


        swipeMybookings.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                myBookingsList();
                // The spinner is hidden as soon as the request is queued, not when the response
                // arrives, because enqueue returns at once.
                swipeMybookings.setRefreshing(false);
            }
        });
        return v;
    }

    private List<MyBookingsResponse> getList() {
        List<MyBookingsResponse> list = new ArrayList<>();
        String[] name = {"Monali Thakur live in Nepal", "Salman Khan Event", "Star Wars 6", "Live band Performance", "Monali Thakur live in Nepal", "Salman Khan Event", "Star Wars 6", "Live band Performance","Monali Thakur live in Nepal", "Salman Khan Event", "Star Wars 6", "Live band Performance","Monali Thakur live in Nepal", "Salman Khan Event", "Star Wars 6", "Live band Performance"};
        String[] date = {"Mar 10 ,2018", "Jun 11 , 2018", "Mar 18 , 2018", "May 3 , 2019", "Mar 10 ,2018", "Jun 11 , 2018", "Mar 18 , 2018", "May 3 , 2019","Mar 10 ,2018", "Jun 11 , 2018", "Mar 18 , 2018", "May 3 , 2019","Mar 10 ,2018", "Jun 11 , 2018", "Mar 18 , 2018", "May 3 , 2019"};
        String[] time = {"8:00 AM", "9:00 AM", "6:00 AM", "4:00 AM", "8:00 AM", "9:00 AM", "6:00 AM", "4:00 AM","8:00 AM", "9:00 AM", "6:00 AM", "4:00 AM","8:00 AM", "9:00 AM", "6:00 AM", "4:00 AM"};
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void myBookingsList() {
        // With no connection, only a toast is shown and the current list and placeholder stay as
        // they are.
        if (Util.checkInternetConnection(getActivity())) {
            Call<MyBookingsResponse> myBookingsResponseCall = mApiInterface.myBookingsResponseCall();
            myBookingsResponseCall.enqueue(new RetroCustomCallback<MyBookingsResponse>(getActivity(),false, getActivity()) {
                @Override
                public void onResponseCustom(Call<MyBookingsResponse> call, final Response<MyBookingsResponse> response) {


                    // Responses outside the 2xx range are ignored without any message.
                    if (response.isSuccessful()) {
                        // An error reported by the server is shown as a toast with its message,
                        // and the views are left unchanged.
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {

                            // With 0 items the no-bookings layout is shown and the list hidden;
                            // with 3 items it is the reverse. The adapter is set in both cases.
                            if (response.body().getData().size() > 0) {
                                linNobookings.setVisibility(View.GONE);
                                mybookingsRecyclerview.setVisibility(View.VISIBLE);
                            } else {
                                linNobookings.setVisibility(View.VISIBLE);
                                mybookingsRecyclerview.setVisibility(View.GONE);
                            }
                            MybookingsAdapter mybookingsAdapter = new MybookingsAdapter(getActivity(), response.body().getData());
                            mybookingsRecyclerview.setAdapter(mybookingsAdapter);
                        }
                    }
                }

                // Network failures are ignored here and leave the screen unchanged.
                @Override
                public void onFailureCustom(Call<MyBookingsResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced, so refresh
        // events reach the fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /*Reloads the booking list when a refresh event asks for it */
    @Subscribe
    public void getMessage(RefershMyBookings refershMyBookings) {
        // Only events whose doRefresh is true start a reload; others are dropped.
        if (refershMyBookings.isDoRefresh()) {
            myBookingsList();
        }
    }
}
