/*
 * Booking and payment screen for a chosen show. onCreateView reads the show details from the
 * arguments, fills the summary views and requests a bank list whose four groups feed four
 * two-column icon grids. A click on any grid's icon stores its bank code in bank and reloads the
 * other three grids. After loading, setPaymentVisibility measures the list containers and
 * collapses two; the check methods later expand one back to its measured height or collapse it.
 * Purchase validates mobile and email, needs a bank code, then opens PaymentWebViewFragment with
 * the show, seat and bank data.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.NorlaVia.com.R;
import app.NorlaVia.com.animation.ExpandCollapseAnimation;
import app.NorlaVia.com.animation.MyCustomAnimation;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.CardPaymentAdapter;
import app.NorlaVia.com.view.models.BankName;
import app.NorlaVia.com.view.models.BankResponse;
import app.NorlaVia.com.view.models.PaymentMethodResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class BookTicketFragment extends MasterFragment {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.rel_chooseticketquantity)
    RelativeLayout relChooseticketquantity;
    @BindView(R.id.spn_chooseTicketType)
    Spinner spnChooseTicketType;
    @BindView(R.id.rel_choosetickettype)
    RelativeLayout relChoosetickettype;
    @BindView(R.id.spn_chooseTicketQuantity)
    Spinner spnChooseTicketQuantity;
    @BindView(R.id.txt_ticketprice)
    TextView txtTicketprice;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.rd_cardpayment)
    RadioButton rdCardpayment;
    @BindView(R.id.recyclerview_cardpayment)
    RecyclerView recyclerviewCardpayment;
    @BindView(R.id.lin_cardpayment)
    LinearLayout linCardpayment;
    @BindView(R.id.rd_ebanking)
    RadioButton rdEbanking;
    @BindView(R.id.recyclerview_ebanking)
    RecyclerView recyclerviewEbanking;
    @BindView(R.id.lin_ebanking)
    LinearLayout linEbanking;
    @BindView(R.id.rd_ewallet)
    RadioButton rdEwallet;
    @BindView(R.id.recyclerview_ewallet)
    RecyclerView recyclerviewEwallet;
    @BindView(R.id.recyclerview_ewallets)
    RecyclerView recyclerviewEwallets;
    @BindView(R.id.lin_ewallet)
    LinearLayout linEwallet;
    @BindView(R.id.icon_agreeterms)
    ImageView iconAgreeterms;
    @BindView(R.id.rel_agreeterms)
    RelativeLayout relAgreeterms;
    @BindView(R.id.txt_eventTitle)
    TextView txtEventTitle;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_eventDate)
    TextView txtEventDate;
    @BindView(R.id.txt_eventTime)
    TextView txtEventTime;
    @BindView(R.id.txt_eventLocation)
    TextView txtEventLocation;
    @BindView(R.id.txt_organizer)
    TextView txtOrganizer;
    @BindView(R.id.txt_seats)
    TextView txtSeats;
    @BindView(R.id.txt_totalprice)
    TextView txtTotalprice;
    @BindView(R.id.txt_purchasepucket)
    TextView txtPurchasepucket;
    @BindView(R.id.scroll_bookTicket)
    NestedScrollView scrollBookTicket;
    @BindView(R.id.lin_ewallet_lists)
    LinearLayout linEwalletLists;
    @BindView(R.id.lin_ebanking_lists)
    LinearLayout linEbankingLists;
    @BindView(R.id.lin_card_lists)
    LinearLayout linCardLists;

    Unbinder unbinder;
    private FragmentManager fragmentManager;
    private Animation slideDown, slideUp;
    /**
     * Full heights of the three list containers, captured by setPaymentVisibility; they stay 0
     * until that runs, and the expand animations use them as target heights.
     */
    private int cardHeight, eBankingHeight, eWalletHeight;
    private ExpandCollapseAnimation mAnimationManager;
    /**
     * Filled from the arguments; screenId, movieId, showDate and showTime, like seat and category,
     * are passed unchanged to the payment screen, while seat_text and total are only displayed
     * here.
     */
    private String screenId, movieId, showDate, showTime, seat_text, total;
    private ArrayList<String> seat;
    private ArrayList<String> category;
    /**
     * Static so it can be reached without this instance; it is set in onCreateView and cleared
     * again in onDestroyView.
     */
    public static TextView txtTimer;
    /**
     * Bank code of the last icon clicked in any grid; it stays null until a click, and purchase is
     * refused while it is null.
     */
    private String bank;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.book_ticket_layout, container, false);
        // Binding has to happen before any bound field is used below; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        txtTimer = (TextView)v.findViewById(R.id.txt_timer);

        // Without arguments the summary views keep their layout text, while the bank request and
        // spinner setup below still run.
        if (getArguments() != null) {
            screenId = getArguments().getString("screenId");
            movieId = getArguments().getString("movieId");
            showDate = getArguments().getString("showDate");
            showTime = getArguments().getString("showTime");
            seat_text = getArguments().getString("seat_text");
            seat = getArguments().getStringArrayList("seat");
            category = getArguments().getStringArrayList("category");
            total = getArguments().getString("total");

            // showDate arrives as yyyy-MM-dd and is shown as MMM dd, yyyy with English month
            // names, so a month of 03 prints as Mar.
            SimpleDateFormat month_date = new SimpleDateFormat("MMM dd, yyyy",Locale.ENGLISH);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date date=null;
            try {
                date = sdf.parse(showDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String month_name = month_date.format(date);

            txtSeats.setText(seat_text);
            txtEventTime.setText(showTime);
            txtEventDate.setText(month_name);
            // Title and location come from SessionManager, not from the arguments.
            txtEventTitle.setText(SessionManager.getMoviename());
            txtTotalprice.setText(total);
            txtEventLocation.setText(SessionManager.getLocation());
        }

        // Each grid gets its own two-column manager, because one LayoutManager cannot be attached
        // to more than one RecyclerView.
        RecyclerView.LayoutManager cardlayoutManager =
                new GridLayoutManager(getActivity(), 2);
        RecyclerView.LayoutManager ebankinglayoutManager =
                new GridLayoutManager(getActivity(), 2);

        RecyclerView.LayoutManager ewalletlayoutManager =
                new GridLayoutManager(getActivity(), 2);

        RecyclerView.LayoutManager ewalletslayout =
                new GridLayoutManager(getActivity(), 2);

        recyclerviewCardpayment.setLayoutManager(cardlayoutManager);
        recyclerviewEbanking.setLayoutManager(ebankinglayoutManager);
        recyclerviewEwallet.setLayoutManager(ewalletlayoutManager);
        recyclerviewEwallets.setLayoutManager(ewalletslayout);

        // The adapters start empty and are filled when the bank list arrives.
        final CardPaymentAdapter cardAdapter = new CardPaymentAdapter(getActivity(), new ArrayList<PaymentMethodResponse>());
        final CardPaymentAdapter ebankingAdapter = new CardPaymentAdapter(getActivity(), new ArrayList<PaymentMethodResponse>());
        final CardPaymentAdapter mobileBankingAdapter = new CardPaymentAdapter(getActivity(), new ArrayList<PaymentMethodResponse>());
        final CardPaymentAdapter ewalletAdapter = new CardPaymentAdapter(getActivity(), new ArrayList<PaymentMethodResponse>());
        // With no connection only a toast appears; the grids stay empty and bank can never be set,
        // so purchase stays blocked.
        if (Util.checkInternetConnection(getActivity())) {

            // The call comes from mApiInterface inherited from MasterFragment; enqueue sends it
            // asynchronously and reports back through the callback.
            Call<BankResponse> bankResponseCall = mApiInterface.getbankList();

            // The adapters and the response are final so this anonymous callback and the click
            // listeners inside it can still use them after onCreateView returns.
            bankResponseCall.enqueue(new RetroCustomCallback<BankResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<BankResponse> call, final Response<BankResponse> response) {

                    // An unsuccessful HTTP response does nothing at all; a body whose error flag
                    // is set only shows its message.
                    if (response.isSuccessful()) {

                        if (!response.body().getError()) {

                            // On success the message is shown as well, then each response group is
                            // converted and handed to its own adapter.
                            Util.toast(getActivity(), response.body().getMessage());

                            ebankingAdapter.setData(getList(response.body().getData().geteBanking()));

                            cardAdapter.setData(getCardList(response.body().getData().getCard()));

                            mobileBankingAdapter.setData(getWalletList(response.body().getData().getMobileBanking()));

                            ewalletAdapter.setData(getEwallet(response.body().getData().getEwallet()));

                            // Selecting in one list refreshes the other lists so only one bank stays selected
                            cardAdapter.setOnBankClickListener(new CardPaymentAdapter.BankIconClickListener() {
                                @Override
                                public void onBankClicked(String bankCode) {

                                    // Each listener stores the clicked code and rebuilds the other
                                    // three grids from the same response, leaving its own grid
                                    // untouched.
                                    bank = bankCode;
                                    ebankingAdapter.setData(getList(response.body().getData().geteBanking()));

                                    mobileBankingAdapter.setData(getWalletList(response.body().getData().getMobileBanking()));

                                    ewalletAdapter.setData(getEwallet(response.body().getData().getEwallet()));

                                }
                            });

                            recyclerviewCardpayment.setAdapter(cardAdapter);

                            ebankingAdapter.setOnBankClickListener(new CardPaymentAdapter.BankIconClickListener() {
                                @Override
                                public void onBankClicked(String bankCode) {

                                    bank = bankCode;

                                    cardAdapter.setData(getCardList(response.body().getData().getCard()));

                                    mobileBankingAdapter.setData(getWalletList(response.body().getData().getMobileBanking()));

                                    ewalletAdapter.setData(getEwallet(response.body().getData().getEwallet()));

                                }
                            });

                            recyclerviewEbanking.setAdapter(ebankingAdapter);

                            mobileBankingAdapter.setOnBankClickListener(new CardPaymentAdapter.BankIconClickListener() {
                                @Override
                                public void onBankClicked(String bankCode) {

                                    bank = bankCode;
                                    ebankingAdapter.setData(getList(response.body().getData().geteBanking()));

                                    cardAdapter.setData(getCardList(response.body().getData().getCard()));

                                    ewalletAdapter.setData(getEwallet(response.body().getData().getEwallet()));

                                }
                            });

                            ewalletAdapter.setOnBankClickListener(new CardPaymentAdapter.BankIconClickListener() {
                                @Override
                                public void onBankClicked(String bankCode) {

                                    bank = bankCode;
                                    ebankingAdapter.setData(getList(response.body().getData().geteBanking()));

                                    cardAdapter.setData(getCardList(response.body().getData().getCard()));

                                    mobileBankingAdapter.setData(getWalletList(response.body().getData().getMobileBanking()));

                                }
                            });

                            // The e-wallet group goes to recyclerviewEwallets and the mobile
                            // banking group to recyclerviewEwallet.
                            recyclerviewEwallets.setAdapter(ewalletAdapter);
                            recyclerviewEwallet.setAdapter(mobileBankingAdapter);
                            // Runs only after all four adapters are attached, so the containers
                            // already hold their icons when they are measured.
                            setPaymentVisibility();
                        } else {
                            Util.toast(getActivity(), response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<BankResponse> call, Throwable t) {
                    // A failure is only printed; the grids stay empty and bank stays null.
                    t.printStackTrace();
                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
        // Runs on every view creation, whether or not the request was sent.
        setRadioClickableFalse();

        // Kept for openDetailFragment when the purchase goes ahead.
        fragmentManager = getActivity().getSupportFragmentManager();

        // Position 0 of each spinner holds a prompt string, so real choices start at position 1.
        String[] arrayTicketType = {getString(R.string.choosetickettype), "Bronze", "Silver", "Gold"};
        String[] arrayTicketQuantity = {getString(R.string.chooseticketquantity), "One", "Two", "Three"};

        ArrayAdapter<String> adapterTicketType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayTicketType);
        ArrayAdapter<String> adapterTicketQuantity = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayTicketQuantity);

        spnChooseTicketType.setAdapter(adapterTicketType);
        spnChooseTicketQuantity.setAdapter(adapterTicketQuantity);
        // Lets the enclosing NestedScrollView handle scrolling for the e-banking grid.
        recyclerviewEbanking.setNestedScrollingEnabled(false);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The timer checks this for null, so the gone view is not kept.
        txtTimer = null;
        // Also set in onDestroy, so the flag is raised whenever this view is torn down, even if
        // the fragment itself lives on.
        GridSeatsFragment.isListIncreased = true;
    }

    @OnClick({R.id.back_image, R.id.rel_agreeterms, R.id.txt_purchasepucket,R.id.rl_paypal_parentview,R.id.rd_cardpayment,R.id.rd_ebanking})
    public void onViewClicked(View view) {
        // Only ids listed in the annotation reach this method, and an id without a matching case
        // does nothing.
        switch (view.getId()) {
            case R.id.back_image:
                // Pops this fragment off the back stack at once, returning to the previous screen.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.lin_cardpayment:
                checkCardPayment();
                break;
            case R.id.lin_ebanking:
                checkEbankingPayment();
                break;
            case R.id.lin_ewallet:
                checkEwalletBanking();
                break;
            case R.id.rel_agreeterms:
                // The tick icon's visibility is the agreement state, and each tap flips it.
                if(iconAgreeterms.getVisibility()== View.VISIBLE){
                    iconAgreeterms.setVisibility(View.GONE);
                }else {
                    iconAgreeterms.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.txt_purchasepucket:
                // Phone accepts ten bare digits, 123-456-7890, or (123)456-7890 with the last dash
                // optional; matches() requires the whole text to fit.
                Pattern patternPhone = Pattern.compile("\\d{10}|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\)\\d{3}-?\\d{4}");
                // The whole email pattern sits in an optional group, so an empty field passes;
                // otherwise it needs a local part, an @, a domain and a final suffix of one to six
                // letters.
                Pattern patternEmail = Pattern.compile("^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$");

                // Checks run in the order phone, email, bank; the first failure marks its field or
                // shows a toast and breaks out of the switch without navigating.
                if (!patternPhone.matcher(edtMobile.getText().toString()).matches()) {
                    edtMobile.setError(getString(R.string.invalidmobile));
                    break;
                }
                if (!patternEmail.matcher(edtEmail.getText().toString()).matches()) {
                    edtEmail.setError(getString(R.string.invalidemail));
                    break;
                }


                if (bank == null) {
                    Toast.makeText(getActivity(),R.string.choosepay,Toast.LENGTH_SHORT).show();
                    break;
                }
                // The payment screen gets the show ids, the seat and category lists and bankCode;
                // name, seat_text and total are not passed on.
                PaymentWebViewFragment confirmationFragment = new PaymentWebViewFragment();
                Bundle args = new Bundle();
                args.putString("screenId", screenId);
                args.putString("movieId", movieId);
                args.putString("showDate", showDate);
                args.putString("showTime", showTime);
                args.putStringArrayList("seat",seat);
                args.putStringArrayList("category",category);
                args.putString("bankCode",bank);
                confirmationFragment.setArguments(args);

                // Navigation goes through openDetailFragment from MasterFragment, using the tag
                // confirmation.
                openDetailFragment(confirmationFragment, fragmentManager, "confirmation");
                break;
        }
    }

    /**
     * Maps each BankName to a new PaymentMethodResponse with its image as icon and its code as
     * selectedBank, in input order; an empty input gives an empty list, and every call builds
     * fresh items, so each grid reset hands the adapter new objects.
     */
    public List<PaymentMethodResponse> getList(List<BankName> bankNames){
        List<PaymentMethodResponse> list = new ArrayList<>();
        for (int i =0;i<bankNames.size();i++){
            PaymentMethodResponse paymentMethodResponse = new PaymentMethodResponse();
            paymentMethodResponse.icon = bankNames.get(i).getBankImage();
            paymentMethodResponse.selectedBank = bankNames.get(i).getBankCode();
            list.add(paymentMethodResponse);
        }
        return list;
    }

    /**
     * Same mapping as getList, used for the card group.
     */
    public List<PaymentMethodResponse> getCardList(List<BankName> bankNames){
        List<PaymentMethodResponse> list = new ArrayList<>();
        for (int i =0;i<bankNames.size();i++){
            PaymentMethodResponse paymentMethodResponse = new PaymentMethodResponse();
            paymentMethodResponse.icon = bankNames.get(i).getBankImage();
            paymentMethodResponse.selectedBank = bankNames.get(i).getBankCode();
            list.add(paymentMethodResponse);
        }
        return list;
    }

    /**
     * Same mapping as getList, used for the mobile banking group.
     */
    public List<PaymentMethodResponse> getWalletList(List<BankName> bankNames){
        List<PaymentMethodResponse> list = new ArrayList<>();
        for (int i =0;i<bankNames.size();i++){
            PaymentMethodResponse paymentMethodResponse = new PaymentMethodResponse();
            paymentMethodResponse.icon = bankNames.get(i).getBankImage();
            paymentMethodResponse.selectedBank = bankNames.get(i).getBankCode();
            list.add(paymentMethodResponse);
        }
        return list;
    }

    /**
     * Same mapping as getList, used for the e-wallet group.
     */
    public List<PaymentMethodResponse> getEwallet(List<BankName> bankNames){
        List<PaymentMethodResponse> list = new ArrayList<>();
        for (int i =0;i<bankNames.size();i++){
            PaymentMethodResponse paymentMethodResponse = new PaymentMethodResponse();
            paymentMethodResponse.icon = bankNames.get(i).getBankImage();
            paymentMethodResponse.selectedBank = bankNames.get(i).getBankCode();
            list.add(paymentMethodResponse);
        }
        return list;
    }

    /**
     * Unchecks all three radios and hides all three containers at once without animation; each
     * check method calls this before its own change, so at most one section ends up open.
     */
    public void resetRadioButtonsViews() {

        rdCardpayment.setChecked(false);
        rdEbanking.setChecked(false);
        rdEwallet.setChecked(false);

        linCardLists.setVisibility(View.GONE);
        linEbankingLists.setVisibility(View.GONE);
        linEwalletLists.setVisibility(View.GONE);
    }

    /**
     * Toggles the card section: when already checked, everything is reset and the card container
     * gets a collapse animation; otherwise everything is reset, the radio is checked and the
     * container expands toward cardHeight.
     */
    public void checkCardPayment() {

        if (rdCardpayment.isChecked()) {

            resetRadioButtonsViews();

            rdCardpayment.setChecked(false);
            MyCustomAnimation animation1 = new MyCustomAnimation(linCardLists, 500, MyCustomAnimation.COLLAPSE);
            linCardLists.startAnimation(animation1);

        } else {

            resetRadioButtonsViews();

            rdCardpayment.setChecked(true);
            MyCustomAnimation animation1 = new MyCustomAnimation(linCardLists, 500, MyCustomAnimation.EXPAND);
            // cardHeight is still 0 if this runs before setPaymentVisibility has measured the
            // container.
            animation1.setHeight(cardHeight);
            linCardLists.startAnimation(animation1);
        }
    }

    /**
     * Same toggle as checkCardPayment for the e-banking section, expanding toward eBankingHeight.
     */
    public void checkEbankingPayment() {

        if (rdEbanking.isChecked()) {

            resetRadioButtonsViews();

            rdEbanking.setChecked(false);
            MyCustomAnimation animation1 = new MyCustomAnimation(linEbankingLists, 500, MyCustomAnimation.COLLAPSE);
            linEbankingLists.startAnimation(animation1);

        } else {

            resetRadioButtonsViews();

            rdEbanking.setChecked(true);
            MyCustomAnimation animation2 = new MyCustomAnimation(linEbankingLists, 500, MyCustomAnimation.EXPAND);
            animation2.setHeight(eBankingHeight);
            linEbankingLists.startAnimation(animation2);
        }

    }

    /**
     * Same toggle as checkCardPayment for the e-wallet section, expanding toward eWalletHeight.
     */
    public void checkEwalletBanking() {

        if (rdEwallet.isChecked()) {

            resetRadioButtonsViews();

            rdEwallet.setChecked(false);
            MyCustomAnimation animation3 = new MyCustomAnimation(linEwalletLists, 500, MyCustomAnimation.COLLAPSE);
            linEwalletLists.startAnimation(animation3);

        } else {

            resetRadioButtonsViews();

            rdEwallet.setChecked(true);
            MyCustomAnimation animation3 = new MyCustomAnimation(linEwalletLists, 500, MyCustomAnimation.EXPAND);
            animation3.setHeight(eWalletHeight);
            linEwalletLists.startAnimation(animation3);

        }

    }

    /**
     * Stops the radios from toggling on their own taps, so their checked state changes only
     * through resetRadioButtonsViews and the check methods.
     */
    public void setRadioClickableFalse() {

        rdCardpayment.setClickable(false);
        rdEbanking.setClickable(false);
        rdEwallet.setClickable(false);
    }


    /**
     * Two delayed posts on a Handler: after 30 ms the current heights of the three containers are
     * stored, and after 70 ms two containers are hidden. The earlier read lets layout finish while
     * every list is still visible, so getHeight returns the full size; reading after hiding would
     * give 0.
     */
    public void setPaymentVisibility() {

        // Measure the lists first, then hide the collapsed ones
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                cardHeight = linCardLists.getHeight();
                eBankingHeight = linEbankingLists.getHeight();
                eWalletHeight = linEwalletLists.getHeight();
            }
        }, 30);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                linCardLists.setVisibility(View.GONE);
                // E-banking is left open as the initial section; card and e-wallet start
                // collapsed.
                linEbankingLists.setVisibility(View.VISIBLE);
                linEwalletLists.setVisibility(View.GONE);
            }
        }, 70);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raises the same flag as onDestroyView, again when the fragment itself ends.
        GridSeatsFragment.isListIncreased = true;
    }
}
