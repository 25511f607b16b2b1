/*
 * Lists bookings with the movie name, show time, date, screen name and a capitalised status, and
 * styles each row as active or lapsed. The style depends only on getTimeStatus: exactly "active"
 * gives white screen text on the active background, and any other value gives black text on the
 * lapsed background. getItemCount treats a null list as empty, so a null list shows no rows.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.HistoryResponse;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private Context mContext;
    private List<HistoryResponse.Datum> mList;

    public HistoryAdapter(Context mContext, List<HistoryResponse.Datum> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.mybookings_list, parent, false);
        return new HistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryResponse.Datum history = mList.get(position);

        holder.eventName.setText(history.getMovieName());
        holder.eventTime.setText(history.getShowTime());
        holder.eventDate.setText(history.getShowDate());
        holder.eventScreen.setText(history.getScreenName());
        // Upper-cases only the first letter, so "confirmed" shows as "Confirmed" and the rest is
        // kept as given. The status must be non-empty, as charAt(0) throws on an empty builder.
        StringBuilder status = new StringBuilder(history.getStatus());
        status.setCharAt(0, Character.toUpperCase(status.charAt(0)));
        holder.eventStatus.setText(status.toString());
        // The comparison is case-sensitive, so "Active" gets the lapsed style. Both branches set
        // the colour and the background, because a recycled row otherwise keeps its old styling.
        if (history.getTimeStatus().equals("active")) {
            holder.eventScreen.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            holder.relTheatre.setBackgroundResource(R.drawable.mybookings_active_background);
        } else {
            holder.relTheatre.setBackgroundResource(R.drawable.mybookings_lasped_background);
            holder.eventScreen.setTextColor(mContext.getResources().getColor(R.color.black));

        }


    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView eventName;
        private TextView eventDate;
        private TextView eventTime;
        private TextView eventStatus;
        private TextView eventScreen;
        private RelativeLayout relTheatre;



        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            eventName = itemView.findViewById(R.id.txt_eventTitle);
            eventDate = itemView.findViewById(R.id.txt_eventDate);
            eventTime = itemView.findViewById(R.id.txt_eventTime);
            eventStatus = itemView.findViewById(R.id.txt_status);
            eventScreen = itemView.findViewById(R.id.txt_theatreName);
            relTheatre = itemView.findViewById(R.id.rel_theatre);
        }
    }
}
