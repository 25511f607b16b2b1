/*
 * Lists seat-status legend entries in a RecyclerView, each row showing an image loaded by Picasso
 * and a name text. It reads the image and name fields of SeatStatusModel directly and has no click
 * handling.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.SeatStatusModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SeatsStatusAdapter extends RecyclerView.Adapter<SeatsStatusAdapter.SeatsStatusViewHolder> {

    private List<SeatStatusModel> mList;
    private Context mContext;

    public SeatsStatusAdapter(Context mContext, List<SeatStatusModel> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public SeatsStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.seats_status_list, parent, false);
        SeatsStatusViewHolder holder = new SeatsStatusViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SeatsStatusViewHolder holder, int position) {

        SeatStatusModel seatStatus = mList.get(position);
        Log.d("Test", seatStatus.image);
        // Picasso tracks requests per target ImageView, so loading into a recycled row's view
        // replaces that row's earlier request.
        Picasso.with(mContext).load(seatStatus.image).into(holder.image);
        holder.name.setText(seatStatus.name);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the legend row's image and label views, found once per inflated row.
     */
    public class SeatsStatusViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;

        public SeatsStatusViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_seatstatus);
            name = (TextView) itemView.findViewById(R.id.txt_seatstatus);
        }
    }
}
