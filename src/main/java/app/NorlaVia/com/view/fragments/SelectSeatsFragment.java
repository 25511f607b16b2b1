/*
 * Runs the seat-selection screen for one show. It reads the screen, movie, date and time from its
 * arguments and embeds a GridSeatsFragment in frame_grid with the same four values. The back,
 * proceed and reserve buttons act on the seat lists that GridSeatsFragment keeps in static fields.
 * Views, ids, the fragment manager and the socket are also kept in static fields, so the static
 * dialog helpers and releaseBundleOfSeat can work without an instance. onCreateView must run
 * before them, because it sets those fields. Seats still held are released over the socket when
 * the user discards the selection or when the view or fragment is destroyed.
 */
package app.NorlaVia.com.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.MeroShowApiInterface;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.ContactDetailsResponse;
import app.NorlaVia.com.view.models.SeatCategorize;
import app.NorlaVia.com.view.models.SocketSeatsModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import io.socket.client.Socket;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SelectSeatsFragment extends MasterFragment {
    Unbinder unbinder;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.txt_proceed)
    TextView txtProceed;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_total_title)
    TextView txtTotalTitle;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    @BindView(R.id.rel_wholeSeat)
    RelativeLayout relWholeSeat;
    /**
     * These views are looked up by hand in onCreateView because ButterKnife cannot bind static
     * fields; each new instance overwrites them with the views of its own layout.
     */
    public static RecyclerView recyclerviewSeatstatus;
    public static TextView txtSelectedseats;
    public static TextView txtTotal;
    @BindView(R.id.txt_reserve)
    TextView txtReserve;
    /**
     * onCreateView sets this to "00:00"; no code in this class updates it after that.
     */
    public static TextView txtTimer;
    private int time;
    /**
     * Taken from the activity in onCreateView; the discard dialog pops the back stack with it and
     * proceedConfirmation opens the booking screen with it.
     */
    private static FragmentManager fragmentManager;
    /**
     * Instance copies of the arguments. onDestroyView does not reset these, so proceedConfirmation
     * still passes the show's real values to BookTicketFragment.
     */
    private String screenid, movieid, showdate, showtime, screenName;
    private static Socket socket;
    public static boolean isSelectSeatFragment = true;
    /**
     * Static copies read by releaseBundleOfSeat and the reserve flow. screenId and movieId are
     * parsed as integers there, so they must hold digits whenever a seat list is non-empty.
     */
    private static String screenId = "";
    private static String movieId = "";
    private static String showDate = "";
    private static String showTime = "";

    /**
     * Shows a confirmation built from the current txtSelectedseats text. Yes hands the passed ids
     * to GridSeatsFragment.reserveSeat and then closes the dialog; No only closes it.
     * txtSelectedseats must already be set by onCreateView, or reading it throws
     * NullPointerException.
     */
    public static void reserveDialogOpen(final Context mContext, final Activity mActivity, final String screenId, final String movieId, final String showDate, final String showTime,
                                         MeroShowApiInterface mApiInterface) {

        final AlertDialog alertDialog;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = mActivity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.confirm_reserve_layout, null);

        TextView txtYes = (TextView) dialogView.findViewById(R.id.txt_yes);
        TextView txtNo = (TextView) dialogView.findViewById(R.id.txt_no);
        TextView txtConfirm = (TextView) dialogView.findViewById(R.id.txt_confirm);
        // The parameters showDate and showTime shadow the static fields, so the message shows the
        // values the caller passed in.
        txtConfirm.setText("Are you sure you want to reserve " + txtSelectedseats.getText().toString() + " of " + SessionManager.getMoviename() + " on Date - " + showDate + " and Time - " + showTime);

        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridSeatsFragment.reserveSeat(screenId, movieId, showDate, showTime, mActivity, mContext, mApiInterface);
                alertDialog.dismiss();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    //Discard seat selection dialog
    public static void discardSeatselectionDialog(Context mContext, Activity activity) {
        // Asks whether to drop the held seats. Only Yes changes state: it releases the seats and
        // leaves the screen.
        final AlertDialog alertDialog;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.discard_seats_layout, null);

        TextView txtYes = (TextView) dialogView.findViewById(R.id.txt_yes);
        TextView txtNo = (TextView) dialogView.findViewById(R.id.txt_no);

        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seats are released before the pop while the static ids still describe the show.
                // The pop then destroys the view, and the release in onDestroyView finds empty
                // lists and sends nothing.
                releaseBundleOfSeat();
                fragmentManager.popBackStackImmediate();
                alertDialog.dismiss();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    public SelectSeatsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.select_seats_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // listSeats is static on GridSeatsFragment, so it is cleared here to keep entries from an
        // earlier show out of this one.
        GridSeatsFragment.listSeats.clear();
        getContactDetails();

        // With no arguments, the static ids keep their previous values (for example "-1" after an
        // earlier onDestroyView), and the instance copies stay null, so the header shows "null".
        if (getArguments() != null) {
            screenId = getArguments().getString("screenId");
            movieId = getArguments().getString("movieId");
            showDate = getArguments().getString("showDate");
            showTime = getArguments().getString("showTime");
            screenid = getArguments().getString("screenId");
            movieid = getArguments().getString("movieId");
            showdate = getArguments().getString("showDate");
            showtime = getArguments().getString("showTime");
            screenName = getArguments().getString("screenName");
            Log.e("ALLSESTS", "HERE " + screenId + " " + movieId + " " + showDate + " " + showTime);

        }


        // These three views and txtTimer are found by hand because they are static fields.
        recyclerviewSeatstatus = (RecyclerView) v.findViewById(R.id.recyclerview_seatstatus);
        txtSelectedseats = (TextView) v.findViewById(R.id.txt_selectedseats);
        txtTotal = (TextView) v.findViewById(R.id.txt_total);

        txtTimer = (TextView) v.findViewById(R.id.txt_timer);
        txtHeaderTitle.setText(screenName + " - " + SessionManager.getMoviename() + " - " + showtime);
        txtTimer.setText("00:00");

        // The grid is added through the activity's fragment manager rather than a child manager.
        // commit() is asynchronous, so the grid attaches only after this method returns.
        fragmentManager = getActivity().getSupportFragmentManager();

        time = 60;


        GridSeatsFragment gridSeatsFragment = new GridSeatsFragment();
        Bundle args = new Bundle();

        args.putString("screenId", screenId);
        args.putString("movieId", movieId);
        args.putString("showDate", showDate);
        args.putString("showTime", showTime);

        gridSeatsFragment.setArguments(args);
        fragmentManager.beginTransaction()
                .replace(R.id.frame_grid, gridSeatsFragment)
                .commit();

        // The application's shared socket is stored statically so releaseBundleOfSeat can emit on
        // it.
        socket = MeroShowsApplication.getInstance().getSocket();

        // The status list is laid out as a grid of three columns.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerviewSeatstatus.setLayoutManager(layoutManager);
        recyclerviewSeatstatus.setNestedScrollingEnabled(false);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Seats still held are released while the show's ids are known; onDestroy's release then
        // finds nothing to send. "-1" still parses with Integer.parseInt in releaseBundleOfSeat,
        // whereas an empty string would throw NumberFormatException.
        releaseBundleOfSeat();
        screenId = "-1";
        movieId = "-1";
        showDate = "";
        showTime = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isListIncreased is reset and GridSeatsFragment's timer is stopped when it exists. The
        // release here normally sends nothing, because onDestroyView has already emptied the
        // lists.
        GridSeatsFragment.isListIncreased = false;
        releaseBundleOfSeat();
        if (GridSeatsFragment.timer != null) {
            GridSeatsFragment.timer.cancel();
        }
    }

    /**
     * Handles each non-empty list in turn: cabin as "Gold", balcony as "Silver", special as
     * "Special". Seat names are joined with commas and wrapped in a SocketSeatsModel with the
     * static ids, source "android" and the user id. That model is serialised by Gson into "msg",
     * beside "room" = "seats updates", and emitted as "release seat". This gives up to three
     * emits, followed by clearing the lists and resetting the labels.
     */
    private static void releaseBundleOfSeat() {
        if (GridSeatsFragment.cabinListSeats.size() > 0) {
            SocketSeatsModel socketSeatsModel;
            StringBuilder builder = new StringBuilder();
            for (SeatCategorize details : GridSeatsFragment.cabinListSeats) {
                builder.append(details.getSeatName()).append(",");
            }
            // The size check above guarantees at least one name, so this removes only the trailing
            // comma: seats A1 and A2 give "A1,A2".
            builder.deleteCharAt(builder.length() - 1);
            // A NumberFormatException from parseInt is not caught by the JSONException handler
            // below.
            socketSeatsModel = new SocketSeatsModel(Integer.parseInt(screenId),
                    Integer.parseInt(movieId),
                    showDate,
                    showTime,
                    "android",
                    SessionManager.getUserId(),
                    builder.toString(),
                    "Gold");

            JSONObject request;
            try {
                request = new JSONObject();
                request.put("room", "seats updates");
                request.put("msg", new Gson().toJson(socketSeatsModel));
                socket.emit("release seat", request);
                System.out.println("PRINTMODEL>" + request);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Same steps as the cabin block, for balcony seats tagged "Silver".
        if (GridSeatsFragment.balconyListSeats.size() > 0) {
            SocketSeatsModel socketSeatsModel;
            StringBuilder builder = new StringBuilder();
            for (SeatCategorize details : GridSeatsFragment.balconyListSeats) {
                builder.append(details.getSeatName()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            socketSeatsModel = new SocketSeatsModel(Integer.parseInt(screenId),
                    Integer.parseInt(movieId),
                    showDate,
                    showTime,
                    "android",
                    SessionManager.getUserId(),
                    builder.toString(),
                    "Silver");

            JSONObject request;
            try {
                request = new JSONObject();
                request.put("room", "seats updates");
                request.put("msg", new Gson().toJson(socketSeatsModel));
                socket.emit("release seat", request);
                System.out.println("PRINTMODEL>" + request);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Same steps again, for special seats tagged "Special".
        if (GridSeatsFragment.specialListSeats.size() > 0) {
            SocketSeatsModel socketSeatsModel;
            StringBuilder builder = new StringBuilder();
            for (SeatCategorize details : GridSeatsFragment.specialListSeats) {
                builder.append(details.getSeatName()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            socketSeatsModel = new SocketSeatsModel(Integer.parseInt(screenId),
                    Integer.parseInt(movieId),
                    showDate,
                    showTime,
                    "android",
                    SessionManager.getUserId(),
                    builder.toString(),
                    "Special");

            JSONObject request;
            try {
                request = new JSONObject();
                request.put("room", "seats updates");
                request.put("msg", new Gson().toJson(socketSeatsModel));
                socket.emit("release seat", request);
                System.out.println("PRINTMODEL>" + request);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The lists are cleared before the labels are written. If the static views are null, the
        // exception is caught here and the lists are still empty.
        try {
            GridSeatsFragment.cabinListSeats.clear();
            GridSeatsFragment.balconyListSeats.clear();
            GridSeatsFragment.specialListSeats.clear();
            txtSelectedseats.setText("No Seats Selected");
            txtTotal.setText("0");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back_image, R.id.txt_proceed, R.id.txt_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // The three category lists together give the number of held seats; any held seat
                // triggers the discard prompt instead of leaving at once.
                if (GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size() > 0) {
                    discardSeatselectionDialog(mContext, getActivity());
                } else {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;

            case R.id.txt_proceed:
                if (GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size() > 0) {
                    // Buying goes ahead only when GridSeatsFragment.onlineSell is exactly
                    // "allowed"; any other value shows the counter-only message.
                    if (GridSeatsFragment.onlineSell.equals("allowed")) {
                        proceedConfirmation();
                    } else {
                        Util.toast(getActivity(), "Online Purchase For This Show Is Limited, Please Visit Counter To Purchase Your Ticket.");
                    }
                } else {
                    Util.toast(getActivity(), getString(R.string.noseatsSelected));
                }
                break;

            case R.id.txt_reserve:
                // Parsed as "yyyy-MM-dd hh:mm a", so showTime must use a 12-hour clock with an
                // AM/PM marker, such as "07:30 PM".
                String dtStart = showDate + " " + showTime;
                System.out.println("Time ->" + dtStart);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
                try {
                    Date date = format.parse(dtStart);
                    System.out.println("Date ->" + date);

                    Calendar movieTime = Calendar.getInstance();
                    // 1000 * 60 * 60 = 3,600,000 ms, so reservations close one hour before the
                    // show. A 7:30 PM show stops taking them after 6:30 PM, and the break skips
                    // every later check.
                    movieTime.setTimeInMillis(date.getTime() - (1000 * 60 * 60));
                    Calendar currentTime = Calendar.getInstance();

                    if (currentTime.getTimeInMillis() > movieTime.getTimeInMillis()) {
                        Util.toast(getActivity(), "Booking in this time is unavailable");
                        break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size() > 0) {
                    if (GridSeatsFragment.booking.equals("allowed")) {
                        // totalReserveSeats is how many more seats the user may reserve today.
                        // Example: with maximumSeats 4 and userBookingCount 1 it is 3, so
                        // selecting 4 seats shows the limit message and selecting 2 opens the
                        // dialog. With userBookingCount 0 it is 4, and the first branch accepts up
                        // to 4.
                        if (GridSeatsFragment.userBookingCount < GridSeatsFragment.maximumSeats) {
                            int totalReserveSeats = GridSeatsFragment.maximumSeats - GridSeatsFragment.userBookingCount;
                            if (totalReserveSeats == GridSeatsFragment.maximumSeats && GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size() <= totalReserveSeats) {
                                reserveDialogOpen(getActivity(), getActivity(), screenId, movieId, showDate, showTime, mApiInterface);
                            } else if (totalReserveSeats == 0) {
                                reserveDialogOpen(getActivity(), getActivity(), screenId, movieId, showDate, showTime, mApiInterface);
                            } else if (GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size() > totalReserveSeats) {
                                Util.toast(getActivity(), "Exceeded per day reservation limit. Please Purchase Tickets Online !!!");
                            } else {
                                reserveDialogOpen(getActivity(), getActivity(), screenId, movieId, showDate, showTime, mApiInterface);
                            }
                        } else {
                            Util.toast(getActivity(), "Exceeded per day reservation limit. Please Purchase Tickets Online !!!");
                        }

                    } else {
                        Util.toast(getActivity(), "Reservation Limit exceeded. Please buy your ticket.");
                    }

                } else {
                    Util.toast(getActivity(), getString(R.string.noseatsSelected));
                }
                break;
        }
    }

    /**
     * Fetches contact details without a progress dialog. On success with no error flag it stores
     * the returned address through SessionManager.setLocation. With the error flag set it shows
     * the server's message. A response that is not successful, and a transport failure, both
     * change nothing. With no connection it only shows a toast.
     */
    public void getContactDetails() {
        if (Util.checkInternetConnection(mContext)) {
            Call<ContactDetailsResponse> contactDetailsResponseCall = mApiInterface.contactDetailsResponseCall();
            contactDetailsResponseCall.enqueue(new RetroCustomCallback<ContactDetailsResponse>(getActivity(), false, getActivity()) {
                @Override
                public void onResponseCustom(Call<ContactDetailsResponse> call, Response<ContactDetailsResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(SelectSeatsFragment.this.getActivity(), response.body().getMessage());
                        } else {
                            SessionManager.setLocation(response.body().getData().getAddress());
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<ContactDetailsResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    /**
     * Confirms the purchase. Yes turns the held seats into two parallel lists for
     * BookTicketFragment and opens it.
     */
    public void proceedConfirmation() {
        final AlertDialog alertDialog;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.confirm_proceed_layout, null);

        TextView txtYes = (TextView) dialogView.findViewById(R.id.txt_yes);
        TextView txtNo = (TextView) dialogView.findViewById(R.id.txt_no);
        TextView txtConfirm = (TextView) dialogView.findViewById(R.id.txt_confirm);
        txtConfirm.setText("Are you sure you want to buy " + txtSelectedseats.getText().toString() + " of " + SessionManager.getMoviename() + " on Date - " + showDate + " and Time - " + showTime);

        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index i of seatName matches index i of category, in the order Gold, Silver,
                // Special, with empty categories skipped. Example: cabin A1, A2 and special S5
                // give seat ["A1,A2","S5"] and category ["Gold","Special"].
                ArrayList<String> seatName = new ArrayList<String>();
                ArrayList<String> category = new ArrayList<String>();
                if (GridSeatsFragment.cabinListSeats.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (SeatCategorize details : GridSeatsFragment.cabinListSeats) {
                        builder.append(details.getSeatName()).append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);

                    seatName.add(builder.toString());
                    category.add("Gold");
                }
                if (GridSeatsFragment.balconyListSeats.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (SeatCategorize details : GridSeatsFragment.balconyListSeats) {
                        builder.append(details.getSeatName()).append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    seatName.add(builder.toString());
                    category.add("Silver");
                }
                if (GridSeatsFragment.specialListSeats.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (SeatCategorize details : GridSeatsFragment.specialListSeats) {
                        builder.append(details.getSeatName()).append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    seatName.add(builder.toString());
                    category.add("Special");
                }
                // Reset before leaving, as onDestroy also does.
                GridSeatsFragment.isListIncreased = false;

                // The "bookticket" tag guards against a second BookTicketFragment on repeated
                // taps. When one already exists, nothing happens and the dialog stays open.
                BookTicketFragment bookTicket = (BookTicketFragment) getActivity().getSupportFragmentManager().findFragmentByTag("bookticket");
                if (bookTicket == null) {

                    BookTicketFragment bookTicketFragment = new BookTicketFragment();
                    Bundle bundle = new Bundle();
                    // The instance copies are used here because they survive the reset in
                    // onDestroyView.
                    bundle.putString("screenId", screenid);
                    bundle.putString("movieId", movieid);
                    bundle.putString("showDate", showdate);
                    bundle.putString("showTime", showtime);
                    bundle.putString("seat_text", txtSelectedseats.getText().toString());
                    bundle.putStringArrayList("seat", seatName);
                    bundle.putStringArrayList("category", category);
                    // The total is passed as the text shown on screen, not recomputed.
                    bundle.putString("total", txtTotal.getText().toString());
                    bookTicketFragment.setArguments(bundle);

                    openDetailFragment(bookTicketFragment, fragmentManager, "bookticket");

                    alertDialog.dismiss();
                }


            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }
}
