/*
 * Runs seat picking for one show: it loads the hall layout over HTTP, adds a Gold and/or Silver
 * tab per seat area, and keeps seat states live from four socket events that are filtered to the
 * current show and re-posted on EventBus for the seat grids. Grid taps come back as HallSeatCheck
 * and HallSeatRelease events, which become socket hold and release messages. Users whose mobile
 * status is not "verified" must first pass a code check. The show identifiers and the user's
 * selected seats sit in public static fields shared with other screens. A countdown timer, and
 * every onPause, releases the whole selection, and reserveSeat submits it and triggers a reload
 * through RefreshReserve.
 */
package app.NorlaVia.com.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.MeroShowApiInterface;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.ui.CustomProgressbar;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.SeatsBaseAdapter;
import app.NorlaVia.com.view.adapters.SeatsStatusAdapter;
import app.NorlaVia.com.view.adapters.ViewPagerAdapter;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.eventsmodels.RefershMyBookings;
import app.NorlaVia.com.view.eventsmodels.RefreshReserve;
import app.NorlaVia.com.view.models.MobileVerificationResendCode;
import app.NorlaVia.com.view.models.ScreenInfo;
import app.NorlaVia.com.view.models.SeatCategorize;
import app.NorlaVia.com.view.models.SeatInfo;
import app.NorlaVia.com.view.models.SeatStatusModel;
import app.NorlaVia.com.view.models.SeatsMobileVerifyResponse;
import app.NorlaVia.com.view.models.SeatsReservedResponse;
import app.NorlaVia.com.view.models.SeatsResponse;
import app.NorlaVia.com.view.models.SeatsSendCodeResponse;
import app.NorlaVia.com.view.models.SocketSeatsModel;
import app.NorlaVia.com.view.models.eventbus.HallSeatCheck;
import app.NorlaVia.com.view.models.eventbus.HallSeatRelease;
import app.NorlaVia.com.view.models.eventbus.HallSeatUnCheck;
import app.NorlaVia.com.view.models.eventbus.SocketHoldSeat;
import app.NorlaVia.com.view.models.eventbus.SocketReleaseSeat;
import app.NorlaVia.com.view.models.eventbus.SocketReservedSeat;
import app.NorlaVia.com.view.models.eventbus.SocketSoldSeat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.database.ChildEventListener;
import com.google.gson.Gson;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment whose static state outlives any single instance, so a new instance sees whatever the
 * previous one left in the lists and identifiers.
 */
public class GridSeatsFragment extends MasterFragment {


    /**
     * Identifiers of the show on screen, filled from the fragment arguments. Every socket listener
     * compares incoming events against them, and they are reset to "" in onDestroyView.
     */
    public static String movieId;
    public static String screenId;
    public static String showDate;
    public static String showTime;
    private boolean isFirstRun;

    /**
     * Public static so code outside this class can reach it; nothing shown here assigns it.
     */
    public static SeatsBaseAdapter seatsAdapter;
    private List<SeatCategorize> list;
    Unbinder unbinder;
    private boolean isFirstTime = true;


    private int time;
    TabLayout tabLayout;
    ViewPager viewPager;
    private ChildEventListener eventListener;
    ProgressBar progressBar;
    private HallTypeFragment halltypeFragment;
    private int totalColum = 0;
    /**
     * Booking settings copied from ScreenInfo on each successful seat load and exposed statically
     * for other screens; this class only writes them.
     */
    public static String booking;
    public static String onlineSell;
    public static int userBookingCount;
    public static int maximumSeats;
    /**
     * Last formatted countdown text, such as "06:59 mins", kept so other screens can show it
     * without holding the timer.
     */
    public static String remainingTime;
    /**
     * Shared so other classes can reach the running countdown. It is cancelled in onPause and
     * onDestroy and restarted from its full length in onResume and after a successful code check.
     */
    public static CountDownTimer timer;
    /**
     * Seat layout from the latest callSeats response, replaced on every reload.
     */
    public static SeatInfo seatInfo;
    /**
     * Shared application socket; the same object is used for listening here and for the hold and
     * release emits.
     */
    Socket socket;
    /**
     * Kept in fields only so onDestroyView can pass the exact same instances to socket.off; a
     * fresh anonymous listener there would not unregister anything.
     */
    private Emitter.Listener holdSeatListener;
    private Emitter.Listener releaseSeatListener;
    private Emitter.Listener reserveSeatListener;
    private Emitter.Listener soldSeatListener;

    /**
     * Builds the view, wires the socket listeners and tabs, starts the seat load when arguments
     * are present, and creates (but does not start) the countdown timer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.grid_seats, container, false);
        unbinder = ButterKnife.bind(this, v);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        progressBar = v.findViewById(R.id.progress_bar);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // Connects only when the shared flag says the socket is down, so reopening this screen
        // does not open a second connection on the same socket.
        socket = MeroShowsApplication.getInstance().getSocket();
        if (!Constants.ISSOCKET_CONNECTED) {
            socket.connect();
        }
        // Socket callbacks arrive off the UI thread, so each listener hops to MainActivity's UI
        // thread before touching views or posting events. Hold and release handle only args[0].
        socket.on("hold seat", holdSeatListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Any missing key makes getString throw JSONException, which is printed
                        // and the whole event is dropped.
                        JSONObject data = (JSONObject) args[0];
                        try {
                            String screenid = data.getString("screen_id");
                            String movieid = data.getString("movie_id");
                            String showdate = data.getString("show_date");
                            String showtime = data.getString("show_time");
                            String seat = data.getString("seat_name");
                            String category = data.getString("category");

                            String proc_byId = data.getString("processed_by_id");
                            String status = data.getString("status");
                            String proc_by = data.getString("processed_by");

                            System.out.println("Check>>>>  Available");


                            Log.e("Grid", "HERE " + screenid + " " + movieid + " " + showdate + " " + showtime);
                            // Events for any other screen, movie, date or time are ignored. For
                            // example, an event for the same movie at a different show_time
                            // changes nothing here.
                            if (screenId.equals(screenid) && movieId.equals(movieid) && showDate.equals(showdate) && showTime.equals(showtime)) {

                                // seats selected by this user are not marked as held by someone else
                                boolean isHold = true;

                                // The match is on seat name only, case-insensitively, across all
                                // three selection lists regardless of category. A hold for "a1" is
                                // skipped if this user has "A1" selected in any area.
                                for (SeatCategorize details : cabinListSeats) {
                                    if (details.getSeatName().equalsIgnoreCase(seat)) {
                                        isHold = false;
                                    }
                                }
                                for (SeatCategorize details : balconyListSeats) {
                                    if (details.getSeatName().equalsIgnoreCase(seat)) {
                                        isHold = false;
                                    }
                                }
                                for (SeatCategorize details : specialListSeats) {
                                    if (details.getSeatName().equalsIgnoreCase(seat)) {
                                        isHold = false;
                                    }
                                }

                                // Only holds by someone else reach the grids, so a seat this user
                                // has selected keeps its selected look.
                                if (isHold) {
                                    EventBus.getDefault().post(new SocketHoldSeat(category, seat));
                                }

                            }

                            System.out.println("CONNECTED HERE>" + screenid);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Release events go straight to the grids with no check against this user's own selection.
        socket.on("release seat", releaseSeatListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        JSONObject data = (JSONObject) args[0];
                        try {
                            String screenid = data.getString("screen_id");
                            String movieid = data.getString("movie_id");
                            String showdate = data.getString("show_date");
                            String showtime = data.getString("show_time");
                            String seat = data.getString("seat_name");
                            String category = data.getString("category");

                            String proc_byId = data.getString("processed_by_id");
                            String status = data.getString("status");
                            String proc_by = data.getString("processed_by");

                            System.out.println("Check>>>>  Available");


                            // Same show filter as the hold listener; nothing else is checked.
                            if (screenId.equals(screenid) && movieId.equals(movieid) && showDate.equals(showdate) && showTime.equals(showtime)) {


                                EventBus.getDefault().post(new SocketReleaseSeat(category, seat));


                            }

                            System.out.println("CONNECTED HERERelease>" + screenid);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Unlike hold and release, reserve and sold events may carry several seat objects, one per
        // argument. Each one is filtered and posted separately.
        socket.on("reserve seat", reserveSeatListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            // A JSONException on any argument ends the loop, so later seats in the
                            // same event are not posted.
                            for (int i = 0; i < args.length; i++) {

                                JSONObject data = (JSONObject) args[i];

                                String screenid = data.getString("screen_id");
                                String movieid = data.getString("movie_id");
                                String showdate = data.getString("show_date");
                                String showtime = data.getString("show_time");
                                String seat = data.getString("seat_name");
                                String category = data.getString("category");

                                String proc_byId = data.getString("processed_by_id");
                                String status = data.getString("status");
                                String proc_by = data.getString("processed_by");

                                System.out.println("Check>>>>  Available");


                                if (screenId.equals(screenid) && movieId.equals(movieid) && showDate.equals(showdate) && showTime.equals(showtime)) {


                                    EventBus.getDefault().post(new SocketReservedSeat(category, seat));


                                }

                                System.out.println("CONNECTED HERERelease>" + screenid);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Same per-argument handling as "reserve seat", posting SocketSoldSeat instead.
        socket.on("sold seat", soldSeatListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            for (int i = 0; i < args.length; i++) {

                                JSONObject data = (JSONObject) args[i];

                                String screenid = data.getString("screen_id");
                                String movieid = data.getString("movie_id");
                                String showdate = data.getString("show_date");
                                String showtime = data.getString("show_time");
                                String seat = data.getString("seat_name");
                                String category = data.getString("category");

                                String proc_byId = data.getString("processed_by_id");
                                String status = data.getString("status");
                                String proc_by = data.getString("processed_by");

                                System.out.println("Check>>>>  Available");


                                if (screenId.equals(screenid) && movieId.equals(movieid) && showDate.equals(showdate) && showTime.equals(showtime)) {


                                    EventBus.getDefault().post(new SocketSoldSeat(category, seat));


                                }

                                System.out.println("CONNECTED HERERelease>" + screenid);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Tab position maps straight to the ViewPager page index. This relies on callSeats adding
        // tabs and pages in the same order.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Without arguments the static identifiers keep their previous values and no seats are
        // loaded.
        if (getArguments() != null) {
            screenId = getArguments().getString("screenId");
            movieId = getArguments().getString("movieId");
            showDate = getArguments().getString("showDate");
            showTime = getArguments().getString("showTime");

            callSeats(screenId, movieId, showDate, showTime);


        }

        // seat selection expires after 7 minutes
        timer = new CountDownTimer(420000, 1000) {

            // Called about once a second. It writes the same "mm:ss mins" text into
            // SelectSeatsFragment's label, and into BookTicketFragment's label only when that one
            // exists.
            @Override
            public void onTick(long millisUntilFinished) {

                remainingTime = getSeconAndMinute(millisUntilFinished) + " mins";
                SelectSeatsFragment.txtTimer.setText(getSeconAndMinute(millisUntilFinished) + " mins");

                if (BookTicketFragment.txtTimer != null) {
                    BookTicketFragment.txtTimer.setText(getSeconAndMinute(millisUntilFinished) + " mins");
                }

            }

            @Override
            public void onFinish() {

                // A progress dialog still on screen would stay over the screen being returned to,
                // so it is closed before leaving.
                if (CustomProgressbar.progressDialog != null && CustomProgressbar.progressDialog.isShowing()) {
                    CustomProgressbar.progressDialog.dismiss();
                }

                // Pops back through the entry named "select", including it, so the user leaves the
                // seat-selection flow entirely.
                getActivity().getSupportFragmentManager().popBackStack("select", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Util.toast(getActivity(), getString(R.string.bookingexpired));
                // Tells the server and the grids to free every seat still in the selection lists,
                // then empties them.
                releaseBundleOfSeat();

            }
        };


        return v;
    }

    /**
     * Runs after onPause in the fragment lifecycle, so releaseBundleOfSeat there still sees the
     * real identifiers before they are blanked below.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The shared socket outlives this view, so its seat listeners go with it.
        socket.off("hold seat", holdSeatListener);
        socket.off("release seat", releaseSeatListener);
        socket.off("reserve seat", reserveSeatListener);
        socket.off("sold seat", soldSeatListener);
        // Blank identifiers make the show filter reject every later event for this show.
        screenId = "";
        movieId = "";
        showDate = "";
        showTime = "";

    }

    /**
     * Fetches the layout for one show and rebuilds tabs, pages and the seat-status legend from it.
     * Called on first display and again whenever a RefreshReserve event arrives.
     */
    public void callSeats(String screenId, String movieId, String showDate, String showTime) {

        // Offline, the spinner is hidden and a toast shown; nothing is reset.
        if (Util.checkInternetConnection(getActivity())) {

            Call<SeatsResponse> seatsResponseCall = mApiInterface.seatsResponseCall(screenId, movieId, showDate, showTime);

            seatsResponseCall.enqueue(new RetroCustomCallback<SeatsResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<SeatsResponse> call, Response<SeatsResponse> response) {

                    if (response.isSuccessful()) {


                        // Stored statically before the tabs are rebuilt.
                        seatInfo = response.body().getData().getSeatInfo();

                        ScreenInfo screenInfo = response.body().getData().getScreenInfo();

                        // Clearing old tabs lets a reload after a reservation replace the tabs
                        // instead of adding duplicates.
                        if (tabLayout.getTabCount() > 0) {

                            tabLayout.removeAllTabs();
                        }
                        // At this point the tab count is 0, because any old tabs were removed just
                        // above. The current page index is taken from the old adapter.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), screenInfo, seatInfo, viewPager.getCurrentItem());

                        booking = screenInfo.getBooking();
                        onlineSell = screenInfo.getOnlineSell();
                        userBookingCount = screenInfo.getUserBookingCount();
                        maximumSeats = screenInfo.getMaximumSeats();
                        // Show date and time joined with a space are handed to each area fragment.
                        String date = showDate + " " + showTime;

                        // An area gets a tab only when the response has data for it. The Cabin
                        // area is shown as "Gold" and the Balcony area as "Silver", and with both
                        // present Gold is tab 0.
                        if (seatInfo.getCabin() != null) {

                           tabLayout.addTab(tabLayout.newTab().setText("Gold"));

                            adapter.addFragment(HallTypeFragment.newInstance(screenInfo, seatInfo, "Gold", date));
                        }
                        if (seatInfo.getBalcony() != null) {

                            tabLayout.addTab(tabLayout.newTab().setText("Silver"));
                            adapter.addFragment(HallTypeBalconyFragment.newInstance(screenInfo, seatInfo, "Silver", date));

                        }


                        // Pages are set only after every fragment has been added, so the adapter
                        // sees the full list.
                        viewPager.setAdapter(adapter);
                        // The limit equals the number of tabs, so every area page stays alive off
                        // screen and keeps getting grid events.
                        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());


                        // Parallel to names below: index 0 pairs the available image with the
                        // "available" label, and so on through sold-out. Both arrays must keep the
                        // same length and order.
                        String[] images = {screenInfo.getAvailableSeatImage(),
                                screenInfo.getUnavailableSeatImage(),
                                screenInfo.getSelectedSeatImage(),
                                screenInfo.getReservedSeatImage(),
                                screenInfo.getSoldSeatImage()};


                        // The loop runs over names.length, so an extra name without a matching
                        // image would throw ArrayIndexOutOfBoundsException.
                        String[] names = {getString(R.string.available),
                                getString(R.string.unavailable),
                                getString(R.string.selected),
                                getString(R.string.reserved),
                                getString(R.string.soldout)};


                        ArrayList<SeatStatusModel> seatStatusModelArrayList = new ArrayList<SeatStatusModel>();
                        for (int i = 0; i < names.length; i++) {

                            SeatStatusModel seatStatusModel = new SeatStatusModel();

                            seatStatusModel.image = images[i];
                            seatStatusModel.name = names[i];
                            seatStatusModelArrayList.add(seatStatusModel);

                        }


                        SeatsStatusAdapter seatsStatusAdapter = new SeatsStatusAdapter(getActivity(), seatStatusModelArrayList);

                        // The legend lives in SelectSeatsFragment's static RecyclerView.
                        SelectSeatsFragment.recyclerviewSeatstatus.setAdapter(seatsStatusAdapter);

                        progressBar.setVisibility(View.GONE);

                        // The countdown runs only for verified users. Unverified users start it
                        // later in submitCode after passing the code check.
                        if (SessionManager.getMobileVerificationStatus().equals("verified")) {
                            timer.start();
                        }
                    }

                }

                // A failed call only logs and hides the spinner. Tabs and statics keep their
                // previous values.
                @Override
                public void onFailureCustom(Call<SeatsResponse> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }


    }

    /**
     * CountDownTimer.start restarts from the full duration, so coming back to this screen gives a
     * fresh window. onPause has already released the old selection by then.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (timer != null && SessionManager.getMobileVerificationStatus().equals("verified")) {
            timer.start();
        }
    }

    /**
     * Stops the timer when the fragment is finally destroyed, so onTick and onFinish cannot fire
     * later against views that no longer exist.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Formats a millisecond count as zero-padded minutes and remaining seconds. For example,
     * 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, so "02:05", and 420000 gives "07:00".
     */
    private String getSeconAndMinute(long milliSeconds) {

        String secondMinute = String.format("%02d:%02d"

                , TimeUnit.MILLISECONDS.toMinutes(milliSeconds),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))

        );

        return secondMinute;
    }

    /**
     * Leaving the screen for any reason gives up the whole selection and stops the countdown.
     * Selections do not survive backgrounding the app.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseBundleOfSeat();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Frees the entire current selection in three steps: one socket release per non-empty area,
     * then local release events for the grids, then clearing the lists and labels.
     */
    private void releaseBundleOfSeat() {


        // Seat names are joined with commas and the trailing comma removed. For example, A1 and A2
        // become "A1,A2". The size check guarantees the builder is not empty when deleteCharAt
        // runs.
        if (cabinListSeats.size() > 0) {

            StringBuilder builder = new StringBuilder();

            for (SeatCategorize details : cabinListSeats) {
                builder.append(details.getSeatName()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);


            // The identifiers are parsed with Integer.parseInt here, so they must be plain
            // integers. The area is sent as "Cabin", while the local grid events below use "Gold".
            SocketSeatsModel socketSeatsModel = new SocketSeatsModel(Integer.parseInt(screenId), Integer.parseInt(movieId), showDate, showTime, "android", SessionManager.getUserId(), builder.toString(), "Cabin");

            try {
                JSONObject request = new JSONObject();
                request.put("room", "seats updates");
                request.put("msg", new Gson().toJson(socketSeatsModel));
                socket.emit("release seat", request);
                System.out.println("PRINTMODEL>" + request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Same message for the balcony area, sent with the category "Balcony".
        if (balconyListSeats.size() > 0) {

            StringBuilder builder = new StringBuilder();

            for (SeatCategorize details : balconyListSeats) {
                builder.append(details.getSeatName()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);


            SocketSeatsModel socketSeatsModel = new SocketSeatsModel(Integer.parseInt(screenId), Integer.parseInt(movieId), showDate, showTime, "android", SessionManager.getUserId(), builder.toString(), "Balcony");

            try {
                JSONObject request = new JSONObject();
                request.put("room", "seats updates");
                request.put("msg", new Gson().toJson(socketSeatsModel));
                socket.emit("release seat", request);
                System.out.println("PRINTMODEL>" + request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Same message for the special area, sent with the category "Special".
        if (specialListSeats.size() > 0) {

            StringBuilder builder = new StringBuilder();

            for (SeatCategorize details : specialListSeats) {
                builder.append(details.getSeatName()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);


            SocketSeatsModel socketSeatsModel = new SocketSeatsModel(Integer.parseInt(screenId), Integer.parseInt(movieId), showDate, showTime, "android", SessionManager.getUserId(), builder.toString(), "Special");

            try {
                JSONObject request = new JSONObject();
                request.put("room", "seats updates");
                request.put("msg", new Gson().toJson(socketSeatsModel));
                socket.emit("release seat", request);
                System.out.println("PRINTMODEL>" + request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // The grids are told to drop these seats directly, since the release broadcast is not
        // relied on to update this device. These loops must run before the lists are cleared
        // below.
        for (SeatCategorize seatCategorize : cabinListSeats) {
            EventBus.getDefault().post(new SocketReleaseSeat("Gold", seatCategorize.getSeatName()));
        }
        for (SeatCategorize seatCategorize : balconyListSeats) {
            EventBus.getDefault().post(new SocketReleaseSeat("Silver", seatCategorize.getSeatName()));
        }
        for (SeatCategorize seatCategorize : specialListSeats) {
            EventBus.getDefault().post(new SocketReleaseSeat("Special", seatCategorize.getSeatName()));
        }


        // Any exception from the label updates, such as a NullPointerException when
        // SelectSeatsFragment's static labels are null, is printed instead of reaching onPause or
        // onFinish.
        try {


            cabinListSeats.clear();
            balconyListSeats.clear();
            specialListSeats.clear();
            SelectSeatsFragment.txtSelectedseats.setText("No Seats Selected");

            SelectSeatsFragment.txtTotal.setText("0");


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Static so other screens can submit the selection by passing their own Activity, Context and
     * API interface. It does not depend on an instance of this fragment.
     */
    public static void reserveSeat(String screenId, String movieId, String
            showDate, String showTime, Activity mActivity, Context mContext, MeroShowApiInterface mApiInterface) {


        if (Util.checkInternetConnection(mContext)) {

            // With nothing selected the method does nothing at all, with no toast.
            if (cabinListSeats.size() > 0 || balconyListSeats.size() > 0 || specialListSeats.size() > 0) {

                // Parallel lists with one entry per non-empty area. For example, cabin A1 and A2
                // plus special S3 give seatName ["A1,A2","S3"] and category ["Gold","Special"].
                List<String> seatName = new ArrayList<>();
                List<String> category = new ArrayList<>();

                if (cabinListSeats.size() > 0) {

                    StringBuilder builder = new StringBuilder();

                    for (SeatCategorize details : cabinListSeats) {
                        builder.append(details.getSeatName()).append(",");
                    }
                    // Removes the trailing comma; safe only because the list was checked to be
                    // non-empty.
                    builder.deleteCharAt(builder.length() - 1);

                    seatName.add(builder.toString());
                    category.add("Gold");

                }
                if (balconyListSeats.size() > 0) {

                    StringBuilder builder = new StringBuilder();

                    for (SeatCategorize details : balconyListSeats) {
                        builder.append(details.getSeatName()).append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);


                    seatName.add(builder.toString());
                    category.add("Silver");
                }

                if (specialListSeats.size() > 0) {

                    StringBuilder builder = new StringBuilder();

                    for (SeatCategorize details : specialListSeats) {
                        builder.append(details.getSeatName()).append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);


                    seatName.add(builder.toString());
                    category.add("Special");
                }


                // Unlike the socket release, this call labels the areas "Gold", "Silver" and
                // "Special".
                Call<SeatsReservedResponse> seatsReservedResponseCall = mApiInterface.seatsReservedResponseCall(screenId, movieId, showDate, showTime, seatName, category, "android");

                seatsReservedResponseCall.enqueue(new RetroCustomCallback<SeatsReservedResponse>(mActivity, true, mActivity) {
                    @Override
                    public void onResponseCustom(Call<SeatsReservedResponse> call, Response<SeatsReservedResponse> response) {

                        if (response.isSuccessful()) {

                            // A response with the error flag set only shows the server's message,
                            // and the selection is kept.
                            if (response.body().getError()) {

                                Util.toast(mContext, response.body().getMessage());
                            } else {

                                Util.toast(mContext, mContext.getString(R.string.checkemail));

                                // The lists are cleared 100 ms later on the Handler's looper. The
                                // label reads "Rs 0", because "#.##" formats zero as "0".
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        cabinListSeats.clear();
                                        balconyListSeats.clear();
                                        specialListSeats.clear();
                                        SelectSeatsFragment.txtSelectedseats.setText(mContext.getString(R.string.noseatsSelected));
                                        SelectSeatsFragment.txtTotal.setText("Rs " + new DecimalFormat("#.##").format(0));
                                    }
                                }, 100);

                                // Tells subscribers elsewhere to reload the user's bookings.
                                EventBus.getDefault().post(new RefershMyBookings(true));

                                // This fragment handles the event by reloading seats for that
                                // show, but only while it is between onStart and onStop.
                                EventBus.getDefault().post(new RefreshReserve(screenId, movieId, showDate, showTime));


                            }


                        }
                    }

                    @Override
                    public void onFailureCustom(Call<SeatsReservedResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });


            }
        } else {
            Util.toast(mContext, mContext.getString(R.string.no_internt_connection));
        }
    }

    /**
     * Registering here and unregistering in onStop means grid and refresh events are handled only
     * while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the seat layout for the show named in the event. This may not be the one currently
     * stored in the statics.
     */
    @Subscribe
    public void getMessage(final RefreshReserve refreshReserve) {
        callSeats(refreshReserve.getScreenId(), refreshReserve.getMovieId(), refreshReserve.getShowDate(), refreshReserve.getShowTime());
    }

    /**
     * The current user's selection per area, shared statically. This class only reads and clears
     * the three area lists, and listSeats is not touched here.
     */
    public static List<SeatCategorize> listSeats = new ArrayList<>();
    public static List<SeatCategorize> cabinListSeats = new ArrayList<>();
    public static List<SeatCategorize> balconyListSeats = new ArrayList<>();
    public static List<SeatCategorize> specialListSeats = new ArrayList<>();
    /**
     * Set by setTextOnSelectedList to whether any area has at least one selected seat.
     */
    public static boolean isListIncreased = false;


    /**
     * Rebuilds the selected-seats label and the price total from the three lists. It must be
     * called after the lists change, because the labels are not bound to them.
     */
    public static void setTextOnSelectedList() {

        // Sum of getCategoryPrice over every selected seat. For example, two Gold seats at 300 and
        // one at 200 give 800, shown as "Rs 800", while 250.5 would show as "Rs 250.5".
        double total = 0;

        StringBuilder builder = new StringBuilder();

        boolean isText = false;
        // Each area adds a bold blue prefix and its comma-joined names, for example "G:A1,A2
        // P:B5". Later areas are separated by two spaces.
        if (cabinListSeats.size() > 0) {
            isText = true;
            // The prefix is HTML, so the text is run through Html.fromHtml below instead of being
            // set as plain text.
            String boldName = "<b><font color='blue'>G:</font></b>";
            builder.append(boldName);
            for (SeatCategorize details : cabinListSeats) {
                builder.append(details.getSeatName()).append(",");

                total = total + details.getCategoryPrice();

            }
            builder.deleteCharAt(builder.length() - 1);

        }
        if (balconyListSeats.size() > 0) {
            isText = true;
            // The balcony area is labelled "P:" here.
            String boldName = "<b><font color='blue'>  P:</font></b>";
            builder.append("  " + boldName);
            for (SeatCategorize details : balconyListSeats) {
                builder.append(details.getSeatName()).append(",");

                total = total + details.getCategoryPrice();
            }
            builder.deleteCharAt(builder.length() - 1);
        }

        if (specialListSeats.size() > 0) {
            isText = true;
            String boldName = "<b><font color='blue'>  S:</font></b>";
            builder.append("  " + boldName);
            for (SeatCategorize details : specialListSeats) {
                builder.append(details.getSeatName()).append(",");

                total = total + details.getCategoryPrice();
            }
            builder.deleteCharAt(builder.length() - 1);
        }

        // With no seats in any list, the plain text "No Seats Selected" is shown and the total
        // becomes "Rs 0".
        if (isText) {

            isListIncreased = true;

            Spanned spanned = Html.fromHtml(builder.toString());

            SelectSeatsFragment.txtSelectedseats.setText(spanned, TextView.BufferType.SPANNABLE);

        } else {
            isListIncreased = false;
            SelectSeatsFragment.txtSelectedseats.setText("No Seats Selected");

        }

        // The total is written in both branches, so an emptied selection always resets the price.
        SelectSeatsFragment.txtTotal.setText("Rs " + new DecimalFormat("#.##").format(total));

    }

    /**
     * Handles a seat tapped on a grid. Verified users get the seat held at once; others start the
     * verification flow first.
     */
    @Subscribe
    public void getMessage(HallSeatCheck hallSeatCheck) {

        // Stored so submitCode can hold this same seat once the code is accepted.
        this.hallSeatCheck = hallSeatCheck;
        // The status text must be exactly "verified"; any other value, including a different case,
        // triggers verification.
        if (!SessionManager.getMobileVerificationStatus().equals("verified")) {
            mobileVerifyCode(hallSeatCheck);
        } else {

            // movieId goes through Double.parseDouble and is then truncated, so "12.0" becomes 12.
            // screenId must be a plain integer string.
            int idMovie = Integer.valueOf((int) Double.parseDouble(movieId));
            int idScreen = Integer.valueOf(screenId);

            // The empty strings fill parameters that writeToSocket does not put into the message.
            writeToSocket("", "", idMovie, "android", SessionManager.getUserId(), idScreen, hallSeatCheck.getSeatCategorize().getSeatName(), showDate, showTime, "hold", "", hallSeatCheck.getType());

        }
    }

    /**
     * Handles a seat un-tapped on a grid by sending one socket release for that seat and area
     * type.
     */
    @Subscribe
    public void getMessage(HallSeatRelease hallSeatRelease) {


        int idMovie = Integer.valueOf((int) Double.parseDouble(movieId));
        int idScreen = Integer.valueOf(screenId);


        // Uses the same identifier parsing as the hold path.
        removeFromSocket("", idMovie, "android", SessionManager.getUserId(), idScreen, hallSeatRelease.getSeatCategorize().getSeatName(), showDate, showTime, "hold", "", hallSeatRelease.getType());
    }


    /**
     * Shows the code-entry dialog for the seat in hallSeatCheck. Every way of leaving without a
     * valid code posts HallSeatUnCheck with the seat's type, row, column and total columns, so the
     * grid can clear the tap.
     */
    public void showMobileVerificationDialog(final HallSeatCheck hallSeatCheck) {

        final Dialog dialog = new Dialog(mContext, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

        );
        dialog.setContentView(R.layout.changepasswordconformation_layout);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;

        ImageView imageBack = (ImageView) dialog.findViewById(R.id.back_image);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_header_title);
        TextView txtBack = (TextView) dialog.findViewById(R.id.txt_back);
        TextView txtSubmit = (TextView) dialog.findViewById(R.id.txt_changepassword);
        TextView txtResend = dialog.findViewById(R.id.txt_resend);
        TextView txtSkip = (TextView) dialog.findViewById(R.id.skip);
        final EditText edtConfirmPassword = (EditText) dialog.findViewById(R.id.edt_confirmCode);
        textView.setText(getString(R.string.mobile_verification));
        // Skip, the back image and the hardware back key behave the same way: close the dialog and
        // undo the grid selection.
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                EventBus.getDefault().post(new HallSeatUnCheck(hallSeatCheck.getType(), hallSeatCheck.getRow(), hallSeatCheck.getColumn(), hallSeatCheck.getTotalColumn()));

            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitCode(edtConfirmPassword.getText().toString(), dialog);

            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                EventBus.getDefault().post(new HallSeatUnCheck(hallSeatCheck.getType(), hallSeatCheck.getRow(), hallSeatCheck.getColumn(), hallSeatCheck.getTotalColumn()));

            }
        });

        // Consuming the back key and handling it here makes sure the un-check event is posted
        // instead of a silent dismiss.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Returning true marks the key as handled; every other key returns false and keeps
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new HallSeatUnCheck(hallSeatCheck.getType(), hallSeatCheck.getRow(), hallSeatCheck.getColumn(), hallSeatCheck.getTotalColumn()));
                    return true;
                }
                return false;
            }
        });

        // Resending leaves the dialog open, so the user can type the new code into the same field.
        txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resendCode();

            }
        });


        dialog.show();

    }

    /**
     * Asks the server to send the code again and shows the server's message whatever the error
     * flag is. A failed call is ignored.
     */
    public void resendCode() {

        if (Util.checkInternetConnection(getActivity())) {

            Call<MobileVerificationResendCode> mobileVerificationResendCodeCall = mApiInterface.mobileVerificationResendCodeCall();

            mobileVerificationResendCodeCall.enqueue(new RetroCustomCallback<MobileVerificationResendCode>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<MobileVerificationResendCode> call, Response<MobileVerificationResendCode> response) {

                    if (response.isSuccessful()) {

                        // Both branches show the same message.
                        if (response.body().getError()) {

                            Util.toast(getActivity(), response.body().getMessage());

                        } else {

                            Util.toast(getActivity(), response.body().getMessage());

                        }

                    }
                }

                @Override
                public void onFailureCustom(Call<MobileVerificationResendCode> call, Throwable t) {

                }
            });

        } else {

            Util.toast(getActivity(), getString(R.string.no_internt_connection));

        }

    }

    /**
     * First step of verification: asks the server to send a code, and opens the dialog only when
     * the reply has no error. Failures and error replies leave the grid tap in place without a
     * hold.
     */
    public void mobileVerifyCode(final HallSeatCheck hallSeatCheck) {

        if (Util.checkInternetConnection(getActivity())) {

            Call<SeatsSendCodeResponse> seatsSendCodeResponseCall = mApiInterface.seatsSendCodeResponseCall();

            seatsSendCodeResponseCall.enqueue(new RetroCustomCallback<SeatsSendCodeResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<SeatsSendCodeResponse> call, Response<SeatsSendCodeResponse> response) {

                    if (response.isSuccessful()) {

                        if (response.body().getError()) {

                            Util.toast(getActivity(), response.body().getMessage());

                        } else {
                            // The dialog is tied to the tapped seat, so a successful code check
                            // can hold it.
                            showMobileVerificationDialog(hallSeatCheck);

                        }

                    }
                }

                @Override
                public void onFailureCustom(Call<SeatsSendCodeResponse> call, Throwable t) {

                }
            });

        } else {

            Util.toast(getActivity(), getString(R.string.no_internt_connection));

        }

    }

    /**
     * Sends the typed code. On success it starts the countdown, saves the returned phone status,
     * holds the seat kept in hallSeatCheck and closes the dialog. On an error reply the dialog
     * stays open for another try.
     */
    public void submitCode(String otpCode, Dialog dialog) {

        if (Util.checkInternetConnection(getActivity())) {

            Call<SeatsMobileVerifyResponse> seatsMobileVerifyResponseCall = mApiInterface.seatsMobileVerifyResponseCall(otpCode);

            seatsMobileVerifyResponseCall.enqueue(new RetroCustomCallback<SeatsMobileVerifyResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<SeatsMobileVerifyResponse> call, Response<SeatsMobileVerifyResponse> response) {

                    if (response.isSuccessful()) {

                        if (response.body().getError()) {

                            Util.toast(getActivity(), response.body().getMessage());

                        } else {

                            // The timer starts here because callSeats did not start it for an
                            // unverified user.
                            timer.start();

                            Util.toast(getActivity(), response.body().getMessage());

                            // Later seat taps skip verification only if the saved status is
                            // exactly "verified".
                            SessionManager.saveMobileVerificationStatus(response.body().getData().getPhoneStatus());

                            // The same parsing as the direct hold path, so the socket message has
                            // the same form.
                            int idMovie = Integer.valueOf((int) Double.parseDouble(movieId));
                            int idScreen = Integer.valueOf(screenId);


                            writeToSocket("", "", idMovie, "android", SessionManager.getUserId(), idScreen, hallSeatCheck.getSeatCategorize().getSeatName(), showDate, showTime, "hold", "", hallSeatCheck.getType());


                            // The dialog is closed only on success, so a wrong code keeps it open.
                            dialog.dismiss();

                        }

                    }
                }

                @Override
                public void onFailureCustom(Call<SeatsMobileVerifyResponse> call, Throwable t) {

                }
            });

        } else {

            Util.toast(getActivity(), getString(R.string.no_internt_connection));

        }

    }

    /**
     * Emits a "hold seat" message for one seat. Only the show identifiers, the processing fields,
     * the seat name and the type reach the message; created_at, id, status and updated_at are not
     * used.
     */
    private void writeToSocket(final String created_at, String id, int movieId, String processed_by,
                               String processed_by_id, int screenId, String seat_name, String show_date, String show_time, String status, String updated_at, String type) {

        // The model takes screenId before movieId, the reverse of this method's parameter order.
        SocketSeatsModel socketSeatsModel = new SocketSeatsModel(screenId, movieId, show_date, show_time, processed_by, processed_by_id, seat_name, type);

        try {
            // Every seat message uses the same envelope: a "room" of "seats updates" and "msg"
            // holding the model as a Gson JSON string.
            JSONObject request = new JSONObject();
            request.put("room", "seats updates");
            request.put("msg", new Gson().toJson(socketSeatsModel));
            // The hold confirmation for this device comes back through the "hold seat" listener,
            // where seats this user has selected are filtered out.
            socket.emit("hold seat", request);
            System.out.println("PRINTMODEL>" + request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Emits a "release seat" message for one seat in the same envelope as writeToSocket, ignoring
     * the same unused parameters.
     */
    private void removeFromSocket(final String created_at, int movieId, String processed_by,
                                  String processed_by_id, int screenId, String seat_name, String show_date, String show_time, String status, String updated_at, String type) {


        // The message is sent on MainActivity's socket field, not on this fragment's socket.
        SocketSeatsModel socketSeatsModel = new SocketSeatsModel(screenId, movieId, show_date, show_time, processed_by, processed_by_id, seat_name, type);

        try {
            JSONObject request = new JSONObject();
            request.put("room", "seats updates");
            request.put("msg", new Gson().toJson(socketSeatsModel));
            ((MainActivity) mContext).socket.emit("release seat", request);
            System.out.println("PRINTMODEL>" + request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
