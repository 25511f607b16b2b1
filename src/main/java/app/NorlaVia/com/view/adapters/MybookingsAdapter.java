/*
 * Shows the user's bookings as RecyclerView rows inflated from mybookings_list. Each row gets the
 * movie name, show time, show date, screen name and a capitalized status from one
 * MyBookingsResponse.Datum. The adapter only reads the list it receives, and it has no click
 * handling or update method.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.MyBookingsResponse;

import java.util.List;

public class MybookingsAdapter extends RecyclerView.Adapter<MybookingsAdapter.MyBookingsViewHolder> {

    private List<MyBookingsResponse.Datum> mList;
    private Context mContext;

    public MybookingsAdapter(Context mContext, List<MyBookingsResponse.Datum> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public MyBookingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mybookings_list, parent, false);
        MyBookingsViewHolder holder = new MyBookingsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBookingsViewHolder holder, int position) {

        MyBookingsResponse.Datum myBookingsResponse = mList.get(position);
        holder.eventName.setText(myBookingsResponse.getMovieName());
        holder.eventTime.setText(myBookingsResponse.getShowTime());
        holder.eventDate.setText(myBookingsResponse.getShowDate());
        holder.eventScreen.setText(myBookingsResponse.getScreenName());

        // Uppercases only the first character of the status, so "confirmed" becomes "Confirmed".
        // Status must be non-null and non-empty: the StringBuilder constructor throws on null, and
        // charAt(0) throws on an empty builder.
        StringBuilder sb = new StringBuilder(myBookingsResponse.getStatus());
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        holder.eventStatus.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called against it.
        return (mList == null) ? 0 : mList .size();
    }

    public  class MyBookingsViewHolder extends RecyclerView.ViewHolder {

        private TextView eventName, eventDate,  eventTime, eventStatus, eventScreen;
        private RelativeLayout relTheatre;

        public MyBookingsViewHolder(View itemView) {
            super(itemView);

            eventName = (TextView) itemView.findViewById(R.id.txt_eventTitle);
            eventDate = (TextView) itemView.findViewById(R.id.txt_eventDate);
            eventTime = (TextView) itemView.findViewById(R.id.txt_eventTime);
            eventStatus = (TextView) itemView.findViewById(R.id.txt_status);
            eventScreen = (TextView) itemView.findViewById(R.id.txt_theatreName);
            relTheatre = (RelativeLayout) itemView.findViewById(R.id.rel_theatre);
        }
    }
}
