/*
 * Shows a support screen that lists entries taken from the host activity's supportList and offers
 * a contact form. While the view is built, getContactDetails starts an asynchronous request, and
 * its success callback fills the name, address and phone fields. Tapping the contact text opens a
 * dialog that shows those three values and a five-field form, animated open and closed from that
 * text. Submit validates the form and sends it through contactCall, which dismisses the dialog
 * when the server reports no error. isContactDialogShowing is set when a dialog is built and
 * cleared when it is dismissed or cancelled, so only one dialog opens at a time.
 */
package app.NorlaVia.com.view.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.animation.DialogRevealShowAnimation;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.SupportAdapter;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.models.ContactDetailsResponse;
import app.NorlaVia.com.view.models.ContactResponse;
import app.NorlaVia.com.view.models.SupportResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class SupportFragment extends MasterFragment
{
    /**
     * Holds the ButterKnife binding made in onCreateView, and onDestroyView releases it so the
     * bound fields no longer point at the destroyed view.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_contactus)
    TextView txtContactus;
    @BindView(R.id.support_recyclerview)
    RecyclerView supportRecyclerview;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.back_image)
    ImageView backImage;
    private FragmentManager fragmentManager;
    /**
     * Set to true at the start of showContactUs and back to false by the dismiss and cancel
     * listeners; onViewClicked reads it so repeated taps do not stack dialogs.
     */
    private boolean isContactDialogShowing;
    /**
     * These three are only written by the getContactDetails success callback, so they stay null
     * until that asynchronous call succeeds, and a dialog opened earlier receives null values.
     */
    private String name;
    private String address;
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.support_layout,container,false);
        // Binding has to come before any use of the @BindView fields, because the next lines
        // already read txtHeaderTitle and supportRecyclerview.
        unbinder = ButterKnife.bind(this, v);
        txtHeaderTitle.setText(getResources().getString(R.string.support));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        supportRecyclerview.setLayoutManager(layoutManager);
        supportRecyclerview.setNestedScrollingEnabled(true);
        fragmentManager = getActivity().getSupportFragmentManager();
       // The request is only enqueued here, and onCreateView returns before the contact fields are
       // set.
       getContactDetails();
        // Casting mContext requires the host to be a MainActivity. When its supportList is null,
        // no adapter is set here and the list stays empty.
        if (((MainActivity) mContext).supportList != null) {
            SupportAdapter supportAdapter = new SupportAdapter(getActivity(), ((MainActivity) mContext).supportList);
            supportAdapter.setSupportHeaderClickListener(new SupportAdapter.SupportHeaderClicked() {
                @Override
                public void onHeaderClicked(View view) {

                }
            });
            supportRecyclerview.setAdapter(supportAdapter);
        }
        return v;
    }

    private List<SupportResponse> getList()
    {
        String title[] = {"General","Cancellation,Exchange and Refund","Confirmation Related",
                "General","Cancellation,Exchange and Refund","Confirmation Related","General"};
      String bookingPrice = "The tickets.example website is an internet based entertainment ticketing portal owned and operated by Acme Tickets Co., a company incorporated under the laws of Nepal, with its registered office at Example Tower, 1st floor, Sample Road, Exampleville.\n\nThrough the website, Acme Tickets shall provide you entertainment-related information, pricing, availability and reservations for tickets for cinemas and events across cities throughout Nepal, as more particularly described and defined in the terms of service (“TOS”) relating to such service.\n\nThis User Agreement sets out the terms and conditions on which Acme Tickets shall provide the services to the user through the website. In addition to this Agreement and depending on the services opted for by the user, the user shall be required to read and accept the relevant TOS for such service, which may be updated or modified by Acme Tickets from time to time.\n\nAdditionally, the service provider may provide terms and guidelines that govern particular features, offers or the operating rules and policies applicable to each service.";

        List<SupportResponse> list = new ArrayList<>();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's own teardown and clears the fields bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * A single handler serves both views and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.back_image, R.id.txt_contactus})
    public void onViewClicked(View view)
    {

        switch (view.getId())
        {
            case R.id.back_image:
                // The pop runs synchronously and returns to the previous back-stack entry. If the
                // stack is empty, nothing is popped.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.txt_contactus:
                // With a dialog already open, this tap does nothing. Otherwise the current field
                // values are passed, which may still be null.
                if (!isContactDialogShowing)
                    showContactUs(name, address, phone);
                break;
        }
    }

    /**
     * Builds a new Dialog on every call. The parameters shadow the fields of the same names, so
     * the dialog shows whatever values the caller passed.
     */
    public void showContactUs(String name, String address, String phone)
    {
        isContactDialogShowing = true;
        final View dialogView1 = View.inflate(getActivity(), R.layout.contact_layout, null);
        // No title bar is requested, and SOFT_INPUT_ADJUST_PAN makes the keyboard pan the window
        // rather than resize it, so the form keeps its layout.
        final Dialog dialog1 = new Dialog(getActivity(), R.style.MyAlertDialogStyle);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog1.setContentView(dialogView1);
        // These lookups go through the dialog and only find views because setContentView has
        // already run.
        final TextView companyName = dialog1.findViewById(R.id.txt_companyName);
        final TextView companyAddress = dialog1.findViewById(R.id.txt_address);
        final TextView companyPhone = dialog1.findViewById(R.id.txt_phone);
        final TextView txtSubmit = dialog1.findViewById(R.id.txt_submit);
        final RelativeLayout relClose = dialog1.findViewById(R.id.reL_close);
        final EditText edtName = dialog1.findViewById(R.id.edt_name);
        final EditText edtEmail = dialog1.findViewById(R.id.edt_email);
        final EditText edtContact = dialog1.findViewById(R.id.edt_contact);
        final EditText edtSubject = dialog1.findViewById(R.id.edt_subject);
        final EditText edtMessage = dialog1.findViewById(R.id.edt_message);

        companyName.setText(name);
        companyAddress.setText(address);
        companyPhone.setText(phone);

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
               // Fields are checked in order, and only the first empty one gets an error. The
               // check runs on trimmed text, as the values are sent.
               if (edtName.getText().toString().trim().isEmpty())
                   edtName.setError(getString(R.string.fieldcannotbeempty));
               else if (edtEmail.getText().toString().trim().isEmpty())
                   edtEmail.setError(getString(R.string.fieldcannotbeempty));
               else if (edtContact.getText().toString().trim().isEmpty())
                   edtContact.setError(getString(R.string.fieldcannotbeempty));
               else if (edtSubject.getText().toString().trim().isEmpty())
                   edtSubject.setError(getString(R.string.fieldcannotbeempty));
               else if (edtMessage.getText().toString().trim().isEmpty())
                   edtMessage.setError(getString(R.string.fieldcannotbeempty));
               else
               {
                   // Basic e-mail format check before sending the contact form
                   Pattern patternEmail = Pattern.compile("^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$");
                   Matcher matcherEmail = patternEmail.matcher(edtEmail.getText().toString());
                   if (!edtEmail.getText().toString().isEmpty() &&!matcherEmail.matches())
                       edtEmail.setError(getString(R.string.invalidemail));
                   else
                    contactCall(edtName.getText().toString().trim(),edtEmail.getText().toString().trim(),edtContact.getText().toString().trim(),edtSubject.getText().toString().trim(),edtMessage.getText().toString().trim(),dialog1);
               }
            }
        });

        relClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false asks the animation class for the closing direction, anchored on
                // txtContactus. The close button does not call dismiss itself, so closing depends
                // on that class.
                DialogRevealShowAnimation obj = new DialogRevealShowAnimation(txtContactus, dialogView1, false, dialog1, R.id.contact);
                obj.start();
            }
        });

        // Cancelling a dialog also dismisses it, so this listener and the cancel listener both
        // reset the flag that onViewClicked checks.
        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                isContactDialogShowing = false;
            }
        });
        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                isContactDialogShowing = false;
            }
        });

        dialog1.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Starts only once the dialog is showing, with true for the opening direction, so
                // the content reveals from the contact text.
                DialogRevealShowAnimation obj = new DialogRevealShowAnimation(txtContactus, dialogView1, true, dialog1, R.id.contact);
                obj.start();
            }
        });

        dialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the back key, so the default cancel does not run and the
                // closing animation runs instead.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DialogRevealShowAnimation obj = new DialogRevealShowAnimation(txtContactus, dialogView1, false, dialog1, R.id.contact);
                    obj.start();
                    // Only the back key is handled here. Returning false for other keys leaves
                    // them to the dialog's default handling.
                    return true;
                }
                return false;
            }
        });

        // Showing the dialog triggers the onShow listener above, which starts the opening reveal.
        dialog1.show();
}

    /**
     * Without a connection it only shows a toast, sends no request and leaves the dialog open.
     * Otherwise it enqueues the form asynchronously.
     */
    public void contactCall(String name,String email,String mobile,String subject,String message,Dialog dialog)
    {
        if (Util.checkInternetConnection(getActivity())) {
            Call<ContactResponse> contactResponseCall;
           contactResponseCall = mApiInterface.contactForm(name,email,mobile,subject,message);
           contactResponseCall.enqueue(new RetroCustomCallback<ContactResponse>(getActivity(), true, getActivity()) {
               @Override
               public void onResponseCustom(Call<ContactResponse> call, Response<ContactResponse> response)
               {
                   if (response.isSuccessful())
                   {
                       // When the server flags an error, its message is shown and the dialog stays
                       // open so the user can edit and resubmit.
                       if (response.body().getError())
                       {
                           Util.toast(getActivity(), response.body().getMessage());
                       } else
                       {
                           Util.toast(getActivity(), response.body().getMessage());
                          // Dismissing here fires the dismiss listener from showContactUs, which
                          // clears isContactDialogShowing.
                          dialog.dismiss();
                       }
                   }
               }

               @Override
               public void onFailureCustom(Call<ContactResponse> call, Throwable t) {

               }
           });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    /**
     * Unlike contactCall and getContactDetails, this request skips the connectivity check.
     */
    public void getFaqs()
    {
        Call<SupportResponse> supportResponseCall = mApiInterface.supportResponseCall();
        supportResponseCall.enqueue(new RetroCustomCallback<SupportResponse>(getActivity(), false, getActivity())
        {
            @Override
            public void onResponseCustom(Call<SupportResponse> call, Response<SupportResponse> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().getError()) {
                        Util.toast(getActivity(), response.body().getMessage());
                    } else {

                        final SupportAdapter supportAdapter = new SupportAdapter(getActivity(),response.body().getData());
                        supportAdapter.setSupportHeaderClickListener(new SupportAdapter.SupportHeaderClicked() {
                            @Override
                            public void onHeaderClicked(View view) {
                            }

                        });
                        // Replaces whatever adapter onCreateView set from the activity's cached
                        // list with one built from the response data.
                        supportRecyclerview.setAdapter(supportAdapter);
                    }
                }
            }
            @Override
            public void onFailureCustom(Call<SupportResponse> call, Throwable t) {

            }
        });
    }

    public void getContactDetails(){
        if (Util.checkInternetConnection(mContext)) {
            Call<ContactDetailsResponse> contactDetailsResponseCall = mApiInterface.contactDetailsResponseCall();
            contactDetailsResponseCall.enqueue(new RetroCustomCallback<ContactDetailsResponse>(getActivity(), false, getActivity()) {
                @Override
                public void onResponseCustom(Call<ContactDetailsResponse> call, Response<ContactDetailsResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {
                            // Only dialogs opened after this point see the new values, because a
                            // dialog already open copied them into its text views when it was
                            // built.
                            name = (response.body().getData().getName());
                            address = (response.body().getData().getAddress());
                            phone = (response.body().getData().getPhone());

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
}
