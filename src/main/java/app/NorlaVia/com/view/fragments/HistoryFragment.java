/*
 * Shows the booking history screen: a header titled from R.string.history, a back arrow, and a
 * vertical RecyclerView filled from one API call made when the view is created. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView. historyList runs between those two
 * calls, and its callback fills the list asynchronously once the response arrives.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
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
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.adapters.HistoryAdapter;
import app.NorlaVia.com.view.models.HistoryResponse;
import app.NorlaVia.com.view.models.MyBookingsResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryFragment extends MasterFragment {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.mybookings_recyclerview)
    RecyclerView mybookingsRecyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.history_layout, container, false);

        unbinder = ButterKnife.bind(this, v);
        txtHeaderTitle.setText(getString(R.string.history));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mybookingsRecyclerview.setLayoutManager(layoutManager);

        // Called after binding and layout manager setup, because the callback sets an adapter on
        // the bound RecyclerView.
        historyList();

        return v;
    }

    private List<MyBookingsResponse> getList(){
        List<MyBookingsResponse> list=new ArrayList<>();
        String[] eventsName={"Monali Thakur live in Nepal","Salman Khan Event","Star Wars 6","Live band Performance","Monali Thakur live in Nepal","Salman Khan Event","Star Wars 6","Live band Performance","Monali Thakur live in Nepal","Salman Khan Event","Star Wars 6","Live band Performance","Monali Thakur live in Nepal","Salman Khan Event","Star Wars 6","Live band Performance"};
        String[] eventDate={"Mar 10 ,2018","Jun 11 , 2018","Mar 18 , 2018","May 3 , 2019","Mar 10 ,2018","Jun 11 , 2018","Mar 18 , 2018","May 3 , 2019","Mar 10 ,2018","Jun 11 , 2018","Mar 18 , 2018","May 3 , 2019","Mar 10 ,2018","Jun 11 , 2018","Mar 18 , 2018","May 3 , 2019"};
        String[] eventTime={"8:00 AM","9:00 AM","6:00 AM","4:00 AM","8:00 AM","9:00 AM","6:00 AM","4:00 AM","8:00 AM","9:00 AM","6:00 AM","4:00 AM","8:00 AM","9:00 AM","6:00 AM","4:00 AM"};
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the ButterKnife-bound view fields, so they must not be touched after this
        // point.
        unbinder.unbind();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // popBackStackImmediate pops the top back-stack entry synchronously, returning to
                // the previous screen.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            default:
                break;
        }
    }

    public void historyList() {
        // Without a connection no request is sent; only a toast is shown.
        if (Util.checkInternetConnection(getActivity())) {
            // mApiInterface is inherited from MasterFragment.
            Call<HistoryResponse> historyResponseCall = mApiInterface.historyResponseCall();

            historyResponseCall.enqueue(new RetroCustomCallback<HistoryResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                    // Only successful HTTP responses are handled here; any other status leaves the
                    // list unchanged and shows no message.
                    if (response.isSuccessful()) {
                        // The body's error flag picks the path: on error only the server message
                        // is toasted, otherwise the message is toasted and the returned data is
                        // shown through a new HistoryAdapter.
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {
                            Util.toast(getActivity(), response.body().getMessage());
                            // Each successful call builds a fresh adapter that replaces any
                            // earlier one.
                            HistoryAdapter historyAdapter = new HistoryAdapter(getActivity(), response.body().getData());
                            mybookingsRecyclerview.setAdapter(historyAdapter);
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<HistoryResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }

    }
}
