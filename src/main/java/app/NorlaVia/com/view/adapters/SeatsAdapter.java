/*
 * Draws a seat grid in a RecyclerView, one SeatInfo per cell. A Picasso image is chosen from three
 * URLs by the status of the seat's first cabin entry, and cells whose status is null are hidden.
 * setSeatsImages supplies those URLs and must run before rows bind, because rows already bound
 * keep the image loaded at their bind. Tapping a visible seat shows a short toast with the seat's
 * name.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.SeatInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SeatsAdapter extends RecyclerView.Adapter<SeatsAdapter.SetasViewHolder> {

    private List<SeatInfo> mList;
    private Context mContext;
    private String availableSeat;
    private String selectedSeat;
    private String reservedSeat;

    public SeatsAdapter(Context mContext, List<SeatInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SetasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.seats_lists, parent, false);
        SetasViewHolder holder = new SetasViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SetasViewHolder holder, int position) {

        final SeatInfo seatInfo = mList.get(position);
        // Only the first cabin entry decides the seat, so cabin must be non-empty.
        String seatStatus = seatInfo.getCabin().get(0).getSeatStatus();

        if (seatStatus != null){

            // Set back to VISIBLE on every bind because a recycled holder may have been hidden by
            // the null-status branch.
            holder.imgSeat.setVisibility(View.VISIBLE);

            if (seatStatus.equals("available")){
                Picasso.with(mContext).load(availableSeat).into(holder.imgSeat);
            } else if (seatStatus.equals("selected")){
                Picasso.with(mContext).load(selectedSeat).into(holder.imgSeat);
            } else {
                Picasso.with(mContext).load(reservedSeat).into(holder.imgSeat);
            }

            holder.imgSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the name from the same first cabin entry that decided the image.
                    Toast.makeText(mContext, "Seat Info: " + seatInfo.getCabin().get(0).getSeatName(), Toast.LENGTH_SHORT).show();
                }
            });

        }else {

            // INVISIBLE keeps the cell's space, so the neighbouring seats don't shift.
            holder.imgSeat.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The URLs are read at bind time, so calling this after rows are bound changes only rows bound
     * later.
     */
    public void setSeatsImages(String availableSeat, String selectedSeat, String reservedSeat) {
        this.availableSeat = availableSeat;
        this.selectedSeat = selectedSeat;
        this.reservedSeat = reservedSeat;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public  class SetasViewHolder extends RecyclerView.ViewHolder {

        ImageView imgSeat;

        public SetasViewHolder(View itemView) {
            super(itemView);

            imgSeat = (ImageView) itemView.findViewById(R.id.img_seat);
        }
    }
}
