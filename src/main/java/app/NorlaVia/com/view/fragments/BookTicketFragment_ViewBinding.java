/*
 * Connects the ticket-booking screen's views to the fields of a BookTicketFragment and sends taps
 * on six of them to the fragment's single onViewClicked handler, which tells them apart by view
 * id. The constructor finds every view by id inside the inflated source view and assigns it to the
 * fragment. It also keeps each clickable view in a field of its own. unbind later uses those
 * fields to remove the listeners, and it clears every fragment reference. The constructor and
 * unbind form a pair, and unbind may run only once per binding.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookTicketFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected
   * and rejected.
   */
  private BookTicketFragment target;

  /**
   * Each of these six fields holds one clickable view for the life of the binding, so that unbind
   * can remove its click listener; the fragment's own field for the same view is cleared
   * separately.
   */
  private View view2131296292;

  private View view2131296429;

  private View view2131296433;

  private View view2131296436;

  private View view2131296535;

  private View view2131296744;

  /**
   * Must run on the main thread after the layout is inflated, since every lookup searches source.
   * A missing id throws at once instead of leaving a null field, and the description string names
   * the field in the error.
   */
  @UiThread
  public BookTicketFragment_ViewBinding(final BookTicketFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views, findRequiredView and castView are separate calls so the untyped view
    // can be stored for listener removal while the fragment still gets its typed field; castView
    // fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on back calls onViewClicked once; p0 is the tapped view, and the
    // handler switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so they need no
    // extra field.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.txtEventTitle = Utils.findRequiredViewAsType(source, R.id.txt_eventTitle, "field 'txtEventTitle'", TextView.class);
    target.txtEventLocation = Utils.findRequiredViewAsType(source, R.id.txt_eventLocation, "field 'txtEventLocation'", TextView.class);
    target.txtEventDate = Utils.findRequiredViewAsType(source, R.id.txt_eventDate, "field 'txtEventDate'", TextView.class);
    target.txtEventTime = Utils.findRequiredViewAsType(source, R.id.txt_eventTime, "field 'txtEventTime'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSeats = Utils.findRequiredViewAsType(source, R.id.txt_seats, "field 'txtSeats'", TextView.class);
    target.txtOrganizer = Utils.findRequiredViewAsType(source, R.id.txt_organizer, "field 'txtOrganizer'", TextView.class);
    target.txtTicketprice = Utils.findRequiredViewAsType(source, R.id.txt_ticketprice, "field 'txtTicketprice'", TextView.class);
    target.txtTotalprice = Utils.findRequiredViewAsType(source, R.id.txt_totalprice, "field 'txtTotalprice'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.rdCardpayment = Utils.findRequiredViewAsType(source, R.id.rd_cardpayment, "field 'rdCardpayment'", RadioButton.class);
    // The card, e-banking and e-wallet rows are clickable containers, while their radio buttons
    // are bound without listeners; a tap on a row reaches the same onViewClicked as every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.lin_cardpayment, "field 'linCardpayment' and method 'onViewClicked'");
    target.linCardpayment = Utils.castView(view, R.id.lin_cardpayment, "field 'linCardpayment'", LinearLayout.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewCardpayment = Utils.findRequiredViewAsType(source, R.id.recyclerview_cardpayment, "field 'recyclerviewCardpayment'", RecyclerView.class);
    target.rdEbanking = Utils.findRequiredViewAsType(source, R.id.rd_ebanking, "field 'rdEbanking'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.lin_ebanking, "field 'linEbanking' and method 'onViewClicked'");
    target.linEbanking = Utils.castView(view, R.id.lin_ebanking, "field 'linEbanking'", LinearLayout.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewEbanking = Utils.findRequiredViewAsType(source, R.id.recyclerview_ebanking, "field 'recyclerviewEbanking'", RecyclerView.class);
    target.recyclerviewEwallets = Utils.findRequiredViewAsType(source, R.id.recyclerview_ewallets, "field 'recyclerviewEwallets'", RecyclerView.class);
    target.rdEwallet = Utils.findRequiredViewAsType(source, R.id.rd_ewallet, "field 'rdEwallet'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.lin_ewallet, "field 'linEwallet' and method 'onViewClicked'");
    target.linEwallet = Utils.castView(view, R.id.lin_ewallet, "field 'linEwallet'", LinearLayout.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewEwallet = Utils.findRequiredViewAsType(source, R.id.recyclerview_ewallet, "field 'recyclerviewEwallet'", RecyclerView.class);
    target.linCardLists = Utils.findRequiredViewAsType(source, R.id.lin_card_lists, "field 'linCardLists'", LinearLayout.class);
    target.linEbankingLists = Utils.findRequiredViewAsType(source, R.id.lin_ebanking_lists, "field 'linEbankingLists'", LinearLayout.class);
    target.linEwalletLists = Utils.findRequiredViewAsType(source, R.id.lin_ewallet_lists, "field 'linEwalletLists'", LinearLayout.class);
    target.iconAgreeterms = Utils.findRequiredViewAsType(source, R.id.icon_agreeterms, "field 'iconAgreeterms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_agreeterms, "field 'relAgreeterms' and method 'onViewClicked'");
    target.relAgreeterms = Utils.castView(view, R.id.rel_agreeterms, "field 'relAgreeterms'", RelativeLayout.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the six clickable views; like the others, it forwards its taps to onViewClicked and
    // has no handler of its own.
    view = Utils.findRequiredView(source, R.id.txt_purchasepucket, "field 'txtPurchasepucket' and method 'onViewClicked'");
    target.txtPurchasepucket = Utils.castView(view, R.id.txt_purchasepucket, "field 'txtPurchasepucket'", TextView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ticket-type and ticket-quantity spinners and their containers are bound without
    // listeners; this binding attaches no selection listener to them.
    target.relChoosetickettype = Utils.findRequiredViewAsType(source, R.id.rel_choosetickettype, "field 'relChoosetickettype'", RelativeLayout.class);
    target.spnChooseTicketType = Utils.findRequiredViewAsType(source, R.id.spn_chooseTicketType, "field 'spnChooseTicketType'", Spinner.class);
    target.spnChooseTicketQuantity = Utils.findRequiredViewAsType(source, R.id.spn_chooseTicketQuantity, "field 'spnChooseTicketQuantity'", Spinner.class);
    target.relChooseticketquantity = Utils.findRequiredViewAsType(source, R.id.rel_chooseticketquantity, "field 'relChooseticketquantity'", RelativeLayout.class);
    target.scrollBookTicket = Utils.findRequiredViewAsType(source, R.id.scroll_bookTicket, "field 'scrollBookTicket'", NestedScrollView.class);
  }

  /**
   * After this runs, every bound field of the fragment is null, so the fragment must not touch
   * these views until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookTicketFragment target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment once the remaining steps run.
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.txtEventTitle = null;
    target.txtEventLocation = null;
    target.txtEventDate = null;
    target.txtEventTime = null;
    target.txtTime = null;
    target.txtSeats = null;
    target.txtOrganizer = null;
    target.txtTicketprice = null;
    target.txtTotalprice = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.rdCardpayment = null;
    target.linCardpayment = null;
    target.recyclerviewCardpayment = null;
    target.rdEbanking = null;
    target.linEbanking = null;
    target.recyclerviewEbanking = null;
    target.recyclerviewEwallets = null;
    target.rdEwallet = null;
    target.linEwallet = null;
    target.recyclerviewEwallet = null;
    target.linCardLists = null;
    target.linEbankingLists = null;
    target.linEwalletLists = null;
    target.iconAgreeterms = null;
    target.relAgreeterms = null;
    target.txtPurchasepucket = null;
    target.relChoosetickettype = null;
    target.spnChooseTicketType = null;
    target.spnChooseTicketQuantity = null;
    target.relChooseticketquantity = null;
    target.scrollBookTicket = null;

    // Listeners are removed through the stored views, not the fragment's fields, which are already
    // null at this point; dropping each anonymous listener also drops its reference back to
    // target.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
