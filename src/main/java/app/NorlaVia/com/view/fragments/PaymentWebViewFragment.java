/*
 * Posts a booking-confirmation form to the server inside a WebView so the payment pages load
 * there, then waits on a socket event for the outcome. onCreateView reads the show details from
 * the arguments and the chosen seats from lists held as static fields of GridSeatsFragment. It
 * builds a URL-encoded body tagged with a time-based identifier and posts it. The "payment status"
 * listener looks for that identifier among the keys of each payload; on success or cancelled it
 * clears the shared seat lists, posts a RefershMyBookings event and pops the whole back stack.
 * onDestroyView unbinds the views and removes that listener.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.ui.CustomProgressbar;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.eventsmodels.RefershMyBookings;
import app.NorlaVia.com.view.models.SeatCategorize;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.koushikdutta.async.http.BasicNameValuePair;
import com.koushikdutta.async.http.NameValuePair;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewFragment extends MasterFragment {
    private FragmentManager fragmentManager;
    Unbinder unbinder;
    private String movieId;
    private String screenId;
    private String showDate;
    private String showTime;
    private ArrayList<String> seat;
    private ArrayList<String> category;
    private String bankCode;
    /**
     * Sent as unique_identity and compared with the keys of incoming status payloads; set to ""
     * once a final status arrives, so a repeated event for the same key no longer matches.
     */
    private String uniqueValue = null;
    private Socket socket;
    /**
     * Kept in a field so the same instance can be handed to socket.off in onDestroyView.
     */
    private Emitter.Listener paymentStatusListener;

    @BindView(R.id.web_payment)
    WebView webPayment;

    public PaymentWebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.payment_webview, container, false);
        unbinder = ButterKnife.bind(this, v);
        fragmentManager = getActivity().getSupportFragmentManager();
        MeroShowsApplication.getInstance();
        socket = MeroShowsApplication.getSocket();
        // The socket comes from the application object; it is connected here before the status
        // listener is attached below.
        socket.connect();
        // Every value read here is URL-encoded below, so callers need to supply each key, since
        // URLEncoder.encode cannot take null.
        if (getArguments() != null) {
            screenId = getArguments().getString("screenId");
            movieId = getArguments().getString("movieId");
            showDate = getArguments().getString("showDate");
            showTime = getArguments().getString("showTime");
            seat = getArguments().getStringArrayList("seat");
            category = getArguments().getStringArrayList("category");
            bankCode = getArguments().getString("bankCode");
        }
        String url = Constants.BASE_URL + "confirm-booking";
        String postData = null;
        // A millisecond count such as 1234567890123, turned into its decimal string.
        uniqueValue = String.valueOf(System.currentTimeMillis());
        try {
            ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
            // The first list's seats go under the name "Gold", the second's under "Silver"; an
            // empty list adds no pair at all.
            if (GridSeatsFragment.cabinListSeats.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (SeatCategorize details : GridSeatsFragment.cabinListSeats) {
                    builder.append(details.getSeatName()).append(",");
                }

                // Drops the trailing comma: seats A1 and A2 build "A1,A2," and become "A1,A2". The
                // size check above guarantees at least one character to delete.
                builder.deleteCharAt(builder.length() - 1);
                nameValuePair.add(new BasicNameValuePair("Gold", builder.toString()));
            }

            if (GridSeatsFragment.balconyListSeats.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (SeatCategorize details : GridSeatsFragment.balconyListSeats) {
                    builder.append(details.getSeatName()).append(",");
                }

                builder.deleteCharAt(builder.length() - 1);
                nameValuePair.add(new BasicNameValuePair("Silver", builder.toString()));
            }
            // The pairs become a JSON array that is appended as is, while category is appended
            // through ArrayList.toString, giving text like "[Gold, Silver]".
            String gson = new Gson().toJson(nameValuePair);
            postData = "screen_id=" + URLEncoder.encode(screenId, "UTF-8") + "&movie_id=" + URLEncoder.encode(movieId, "UTF-8") +
                    "&show_date=" + URLEncoder.encode(showDate, "UTF-8") + "&show_time=" + URLEncoder.encode(showTime, "UTF-8") +
                    "&seat_name=" + gson + "&category[]=" + category + "&api_token=" + URLEncoder.encode(SessionManager.getLoginToken(), "UTF-8") +
                    "&sold_via=" + URLEncoder.encode("android", "UTF-8") + "&unique_identity=" + URLEncoder.encode(uniqueValue, "UTF-8")
                    + "&bank_code=" + URLEncoder.encode(bankCode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        webPayment.setWebChromeClient(new WebChromeClient());
        // Shown before the load starts; onPageFinished and onProgressChanged below dismiss it.
        if (CustomProgressbar.progressDialog != null) {

            CustomProgressbar.progressDialog.show();
        }
        webPayment.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

                if (CustomProgressbar.progressDialog != null) {
                    CustomProgressbar.progressDialog.dismiss();
                }
            }
        });
        // Replaces the plain client set above and keeps the dialog in step with loading: shown for
        // any progress below 100, dismissed at 100.
        webPayment.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    CustomProgressbar.progressDialog.dismiss();
                } else {
                    CustomProgressbar.progressDialog.show();
                }
            }
        });
        webPayment.getSettings().setJavaScriptEnabled(true);
        webPayment.getSettings().setUseWideViewPort(false);
        webPayment.getSettings().setLoadWithOverviewMode(true);
        // postUrl loads the page with the form body as a POST request.
        webPayment.postUrl(url, postData.getBytes());
        // Socket callbacks arrive off the main thread, so the work is moved onto it through the
        // host activity, which this cast requires to be a MainActivity.
        socket.on("payment status", paymentStatusListener = new Emitter.Listener() {
            public void call(final Object... args) {
                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        // Each key of the payload is a booking identifier, and its value is an
                        // object holding status and message.
                        JSONObject data = (JSONObject) args[0];
                        System.out.println("DATAJ>" + data);
                        Iterator<String> iter = data.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            try {
                                JSONObject value = (JSONObject) data.get(key);
                                // Entries for other identifiers are skipped; a missing status or
                                // message throws JSONException, which drops only that entry.
                                if (uniqueValue.equals(key)) {
                                    String paymentStatus = value.getString("status");
                                    String message = value.getString("message");
                                    // Any other status leaves the WebView open so the payment flow
                                    // can continue.
                                    if (paymentStatus.equals("success") || paymentStatus.equals("cancelled")) {

                                        if (GridSeatsFragment.cabinListSeats != null) {
                                            GridSeatsFragment.cabinListSeats.clear();
                                        }


                                        if (GridSeatsFragment.balconyListSeats != null) {
                                            GridSeatsFragment.balconyListSeats.clear();
                                        }

                                        if (GridSeatsFragment.specialListSeats != null) {
                                            GridSeatsFragment.specialListSeats.clear();
                                        }

                                        Util.toast(mContext, message);
                                        uniqueValue = "";
                                        EventBus.getDefault().post(new RefershMyBookings(true));
                                        // With a null name and POP_BACK_STACK_INCLUSIVE every
                                        // back-stack entry is popped.
                                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                });
            }
        });
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The shared socket outlives this view, so its listener goes with it.
        socket.off("payment status", paymentStatusListener);
    }

}
