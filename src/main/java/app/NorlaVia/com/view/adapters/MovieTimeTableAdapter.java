/*
 * Shows one screen's show times as tappable slots and reports the tapped time string through a
 * MovieTimeClicked listener. A slot whose status is exactly "Lapsed" gets the lapsed background,
 * black text and is disabled. Any other status is styled as available, with white text. The
 * listener is set through onMovieTimeClicked and must be present before a tap, since the click
 * handler calls it directly.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.ShowTime;

import java.util.List;

public class MovieTimeTableAdapter extends RecyclerView.Adapter<MovieTimeTableAdapter.MovieTimeTableViewHolder> {
    private List<ShowTime> mList;
    private Context mContext;
    private MovieTimeClicked movieTimeClicked;

    public MovieTimeTableAdapter(Context mContext, List<ShowTime> mlist) {
        this.mList = mlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MovieTimeTableAdapter.MovieTimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.time_list, parent, false);
        return new MovieTimeTableViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MovieTimeTableAdapter.MovieTimeTableViewHolder holder, int position) {
        final ShowTime time = mList.get(position);
        holder.txtTime.setText(time.getTime());
        if (time.getStatus().equals("Lapsed")) {
            holder.txtTime.setBackgroundResource(R.drawable.lapsed_time_background);
            holder.txtTime.setTextColor(mContext.getResources().getColor(R.color.black));
            // A disabled view does not deliver taps to its click listener, so tapping a lapsed
            // time does not reach onTimeClicked.
            holder.txtTime.setEnabled(false);
        } else {
            holder.txtTime.setBackgroundResource(R.drawable.available_time_background);
            holder.txtTime.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            // Re-enabling is needed because a recycled holder may last have shown a lapsed slot.
            holder.txtTime.setEnabled(true);
        }

        holder.txtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time text is passed on; MovieTimeParentAdapter's callback adds the
                // screen, movie and date.
                movieTimeClicked.onTimeClicked(time.getTime());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface MovieTimeClicked {
        public void onTimeClicked(String time);
    }

    public void onMovieTimeClicked(MovieTimeClicked movieTimeClicked) {
        this.movieTimeClicked = movieTimeClicked;
    }

    public class MovieTimeTableViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTime;

        public MovieTimeTableViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTime = itemView.findViewById(R.id.txt_movieTime);
        }
    }
}
