/*
 * Shows the user's notifications from the server and keeps the unread badge in step with a
 * socket.io "badge count" event. onCreateView binds the views, connects the application-wide
 * socket when Constants.ISSOCKET_CONNECTED is false, loads the list through callNotifications and
 * registers the badge listener; onDestroyView removes that listener. callNotifications and the
 * listener share count and isSocket: once a matching socket event has arrived, the socket's count
 * goes to the adapter, and before that the count is read from MainActivity. Tapping a "movie"
 * notification opens MovieDetailFragment, and tapping a "booking" one moves MainActivity's pager
 * to item 1.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.NotificationAdapter;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.models.NotificationResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.database.DatabaseReference;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends MasterFragment {

    Unbinder unbinder;
    @BindView(R.id.txt_newNotification)
    TextView txtNewNotification;
    @BindView(R.id.notification_recyclerview)
    RecyclerView notificationRecyclerview;
    @BindView(R.id.notification_icon)
    ImageView notificationIcon;
    @BindView(R.id.swipe_notification)
    SwipeRefreshLayout swipeNotification;
    Socket socket;
    /**
     * Set to true by the first badge event that matches the user and never reset; from then on
     * callNotifications keeps the socket's count instead of reading
     * MainActivity.notificationCount.
     */
    boolean isSocket = false;
    private DatabaseReference firebaseDatabase;
    /**
     * Latest unread count as text, taken from the socket or from MainActivity, and handed to
     * NotificationAdapter.
     */
    private String count;
    /**
     * Kept so that exactly this listener can be removed from the shared socket in onDestroyView.
     */
    private Emitter.Listener badgeCountListener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.notification_layout, container, false);
        unbinder = ButterKnife.bind(this, v);


        MeroShowsApplication.getInstance();
        socket = MeroShowsApplication.getSocket();

        // Connects only when Constants.ISSOCKET_CONNECTED is false, so recreating the view does
        // not reconnect a socket that is already open.
        if (!Constants.ISSOCKET_CONNECTED) {
            socket.connect();
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        notificationRecyclerview.setLayoutManager(layoutManager);

        callNotifications();

        swipeNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                callNotifications();
                // The spinner stops as soon as the request is queued, since callNotifications
                // returns before any response.
                swipeNotification.setRefreshing(false);

            }
        });


        // Socket events arrive off the main thread, so the handler moves its work to the UI thread
        // through the host activity; mContext must be a MainActivity or the cast throws
        // ClassCastException.
        socket.on("badge count", badgeCountListener = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Expects the first argument to be a JSON array string such as
                        // [{"id":"7","count":"3"}]. A non-string argument throws
                        // ClassCastException, which the JSONException catch below does not handle.
                        String arg = (String) args[0];
                        try {

                            JSONArray jsonArray = new JSONArray(arg);

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject data = jsonArray.getJSONObject(i);


                                String id = data.getString("id");

                                // Only the entry whose id equals the logged-in user's id updates
                                // count. With user id "7" and the array above, count becomes "3"
                                // and all other entries are skipped.
                                if (id.equals(SessionManager.getUserId())) {
                                    count = data.getString("count");

                                    // Both branches reload the list. When MainActivity's pager is
                                    // on item 2, notificationSeen is called; on any other item the
                                    // badge view is made visible with the new count.
                                    if (((MainActivity) mContext).viewpager.getCurrentItem() == 2) {
                                        isSocket = true;
                                        callNotifications();
                                        ((MainActivity) mContext).notificationSeen();
                                    } else {
                                        isSocket = true;
                                        callNotifications();
                                        ((MainActivity) mContext).txtNotification.setVisibility(View.VISIBLE);
                                        ((MainActivity) mContext).txtNotification.setText(count);

                                        System.out.println("MY ID>" + SessionManager.getUserId());
                                    }

                                }


                            }


                        } catch (JSONException e) {
                            // Malformed JSON is only logged; entries handled before the bad one
                            // keep their effect.
                            e.printStackTrace();
                        }

                    }
                });


            }
        });

        return v;
    }

    private List<NotificationResponse> getList() {
        List<NotificationResponse> list = new ArrayList<>();
        String[] name = {"Book your seat for padmavati", "Movie Reminder", "Dabang fan?", "Atif Aslam in Nepal", "Jumani is calling", "Movie Reminder", "Dabang fan?", "Book your seat for padmavati", "Movie Reminder", "Dabang fan?", "Atif Aslam in Nepal", "Jumani is calling", "Movie Reminder", "Dabang fan?",};
        String[] description = {"Pre booking is available for padmavati now.", "Your Movie starts in 1 hour", "Pre booking is available for padmavati now.", "Your Movie starts in 1 hour", "Pre booking is available for padmavati now.", "Your Movie starts in 1 hour", "Pre booking is available for padmavati now.", "Pre booking is available for padmavati now.", "Your Movie starts in 1 hour", "Pre booking is available for padmavati now.", "Your Movie starts in 1 hour", "Pre booking is available for padmavati now.", "Your Movie starts in 1 hour", "Pre booking is available for padmavati now."};
        String[] time = {"10:05 AM", "10:05 AM", "Yesterday", "10:05 AM", "10:05 AM", "10:05 AM", "10:05 AM", "10:05 AM", "10:05 AM", "Yesterday", "10:05 AM", "10:05 AM", "10:05 AM", "10:05 AM"};
        String[] img = {"mail", "reminder", "nome", "mail", "none", "reminder", "mail", "mail", "reminder", "nome", "mail", "none", "reminder", "mail"};
        boolean[] seen = {true, false, false, false, false, false, false, false, false, false, false, false, false, false};
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The shared socket outlives this view, so its listener goes with it.
        socket.off("badge count", badgeCountListener);
    }

    /**
     * Fetches the notifications and sets a new adapter 500 ms after a good response. Without a
     * connection nothing happens, not even a toast.
     */
    public void callNotifications() {
        if (Util.checkInternetConnection(mContext)) {
            Call<NotificationResponse> notificationResponseCall = mApiInterface.notificationResponseCall();
            notificationResponseCall.enqueue(new RetroCustomCallback<NotificationResponse>(getActivity(), false, getActivity()) {
                @Override
                public void onResponseCustom(Call<NotificationResponse> call, final Response<NotificationResponse> response) {
                    if (response.isSuccessful()) {
                        // Only a successful response with error false changes the views; anything
                        // else is silently ignored.
                        if (!response.body().getError()) {

                            // Zero items shows the empty-state icon and hides the list; one or
                            // more items does the reverse.
                            if (response.body().getData().size() > 0) {
                                notificationIcon.setVisibility(View.GONE);
                                notificationRecyclerview.setVisibility(View.VISIBLE);
                            } else {
                                notificationIcon.setVisibility(View.VISIBLE);
                                notificationRecyclerview.setVisibility(View.GONE);
                            }
                            // The adapter is set after a 500 ms delay on a Handler tied to the
                            // calling thread's looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have gone within the delay.
                                    if (getView() == null) {
                                        return;
                                    }

                                    // Until a socket event has arrived, the count comes from
                                    // MainActivity.notificationCount; after that the socket's
                                    // value is kept.
                                    if (!isSocket) {
                                        count = ((MainActivity) mContext).notificationCount;
                                    }
                                    NotificationAdapter notificationAdapter = new NotificationAdapter(getActivity(), response.body().getData(), count);

                                    notificationAdapter.setOnNotificationClickListener(new NotificationAdapter.NotificationClickListener() {
                                        @Override
                                        public void onNotificationClick(NotificationResponse.Datum notificationResponse) {

                                            // A "movie" notification opens MovieDetailFragment
                                            // with the movie id as a string under "id", via
                                            // openDetailFragment with the tag "movie_time".
                                            if (notificationResponse.getNotificationType().equals("movie")) {
                                                MovieDetailFragment movieDetailFragment = new MovieDetailFragment();
                                                Bundle args = new Bundle();
                                                args.putString("id", String.valueOf(notificationResponse.getMovieId()));
                                                movieDetailFragment.setArguments(args);
                                                openDetailFragment(movieDetailFragment, getActivity().getSupportFragmentManager(), "movie_time");
                                            }

                                            // A "booking" notification moves MainActivity's pager
                                            // to item 1; any other type does nothing.
                                            if (notificationResponse.getNotificationType().equals("booking")) {

                                                ((MainActivity) mContext).viewpager.setCurrentItem(1);
                                            }
                                        }


                                    });

                                    // Debug print of the count handed to the adapter.
                                    System.out.println("PRINTCOUNT>" + count);
                                    notificationRecyclerview.setAdapter(notificationAdapter);
                                }
                            }, 500);

                        }
                    }
                }

                // Network failures are ignored and leave the current list in place.
                @Override
                public void onFailureCustom(Call<NotificationResponse> call, Throwable t) {

                }
            });
        }
    }

}
