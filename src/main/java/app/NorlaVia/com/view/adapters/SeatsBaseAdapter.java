/*
 * Renders a seat map for an AdapterView through the BaseAdapter contract, one SeatCategorize per
 * cell. Each cell shows a seat number and a Picasso image chosen by status from URLs set through
 * setSeatsImages. Cells are reused through convertView, so getView sets every shown property again
 * on each call. Available and selected seats stay enabled, sold, unavailable and any other status
 * are disabled, and a null status hides the image.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.SeatCategorize;
import app.NorlaVia.com.view.models.SeatInfo;
import app.NorlaVia.com.view.models.SeatsModel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SeatsBaseAdapter extends BaseAdapter {

    private final Context mContext;
    private List<SeatCategorize> mList;
    private List<SeatsModel> seatList = new ArrayList<>();
    private String availableSeat;
    private String selectedSeat;
    private String reservedSeat;
    private String soldSeat;
    private String complementrySeat;
    private String holdSeat;
    private SeatClickListener seatClickListener;

    public SeatsBaseAdapter(Context mContext, List<SeatCategorize> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0 for every position, so items are
     * reached only through getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with a null root, so there is no parent for the row's root layout
            // attributes to resolve against. The view is then reused on later calls.
            convertView  = LayoutInflater.from(mContext).inflate(R.layout.seats_lists, null);
        }

        ImageView imgSeat = (ImageView) convertView.findViewById(R.id.img_seat);
        TextView seatNum = (TextView) convertView.findViewById(R.id.seat_num);

        final SeatCategorize seatInfo = mList.get(position);

        String seatStatus = seatInfo.getSeatStatus();
        if (seatInfo.getSeatName() != null) {
            String seatIn = seatInfo.getSeatName();
            // Drops the first character of the name, so "B7" shows "7". A name must have at least
            // one character, since substring(1, 0) on an empty string throws.
            seatIn = seatIn.substring(1, seatIn.length());
            seatNum.setText(seatIn);
        } else {
            // Clears any number left over from a recycled view.
            seatNum.setText("");
        }

        if (seatStatus != null) {

            // Restored on every call because a reused view may have been hidden by the null-status
            // branch.
            imgSeat.setVisibility(View.VISIBLE);
            if (seatStatus.equals("available")) {
                Picasso.with(mContext).load(availableSeat).into(imgSeat);
                imgSeat.setEnabled(true);
            } else if (seatStatus.equals("selected")) {
                Picasso.with(mContext).load(selectedSeat).into(imgSeat);
                imgSeat.setEnabled(true);
            } else if (seatStatus.equals("sold")) {
                Picasso.with(mContext).load(soldSeat).into(imgSeat);
                imgSeat.setEnabled(false);
            } else if (seatStatus.equals("unavailable")) {
                Picasso.with(mContext).load(holdSeat).into(imgSeat);
                imgSeat.setEnabled(false);
            } else {
                Picasso.with(mContext).load(reservedSeat).into(imgSeat);
                imgSeat.setEnabled(false);
            }

            // Only enabled seats, available or selected, reach this listener, because a disabled
            // view takes the touch without performing a click. Each tap builds a SeatsModel from
            // the seat's name and category price.
            imgSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeatsModel seatsModel = new SeatsModel();
                    seatsModel.setSeatname(seatInfo.getSeatName());
                    seatsModel.setSeatprice(seatInfo.getCategoryPrice());
                }
            });
        } else {

            imgSeat.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * getView reads these URLs on every call, so they must be set before the grid draws. Cells
     * drawn earlier keep their old images until they are redrawn.
     */
    public void setSeatsImages(String availableSeat, String selectedSeat, String reservedSeat, String soldSeat, String complementrySeat, String holdSeat) {
        this.availableSeat = availableSeat;
        this.selectedSeat = selectedSeat;
        this.reservedSeat = reservedSeat;
        this.soldSeat = soldSeat;
        this.complementrySeat = complementrySeat;
        this.holdSeat = holdSeat;
    }

    public void setOnSeatSelectListener(SeatClickListener seatSelectListener){
        seatClickListener = seatSelectListener;
    }

    public interface SeatClickListener{
        void onSeatClicked(SeatInfo seatInfo, SeatsModel seatsModel);
    }

}
