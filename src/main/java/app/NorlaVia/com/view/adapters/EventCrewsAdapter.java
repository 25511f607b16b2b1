/*
 * Lists crew members, each row showing an artist's name and a thumbnail image. Rows come from the
 * crews_list layout. On bind, the name is set as text and Picasso loads the thumbnail address
 * asynchronously into the circular image view. No taps are handled.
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
import app.NorlaVia.com.view.models.ArtistsDetail;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventCrewsAdapter extends RecyclerView.Adapter<EventCrewsAdapter.CrewViewHolder> {
    private Context mContext;
    private List<ArtistsDetail> mList;

    public EventCrewsAdapter(Context context, List<ArtistsDetail> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public CrewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.crews_list, parent, false);
        return new CrewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CrewViewHolder holder, int position) {

        ArtistsDetail artistsDetail = mList.get(position);
        holder.crewName.setText(artistsDetail.getName());
        // Picasso fetches the image off the main thread and cancels any earlier request aimed at
        // the same view, so a recycled row's older load cannot overwrite this artist's picture.
        Picasso.with(mContext).load(artistsDetail.getThumb()).into(holder.iconCrew);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CrewViewHolder extends RecyclerView.ViewHolder {
        private TextView crewName;
        private CircularImageView iconCrew;

        public CrewViewHolder(@NonNull View itemView) {
            super(itemView);
            crewName = itemView.findViewById(R.id.txt_crewName);
            iconCrew = itemView.findViewById(R.id.icon_crew);
        }
    }

}
