/*
 * Shows featured events as tiles, each with an image and the event name, using the same
 * EventsResponse items as the main event list. The image comes from a drawable resource id, and
 * the name is set as text. Tiles have no click handling. The list passed to the constructor is
 * kept as given and read directly rather than copied, so changes the owner makes to it appear
 * after the adapter is notified.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.EventsResponse;

import java.util.List;

public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeatureViewHolder> {
    private Context mContext;
    private List<EventsResponse> mlist;

    public FeaturedAdapter(Context mContext, List<EventsResponse> mList) {
        this.mContext = mContext;
        this.mlist = mList;
    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.feature_list, parent, false);
        return new FeatureViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        // Each position maps one-to-one to a list item, and getItemCount reports the size of the
        // same list.
        final EventsResponse eventsResponse = mlist.get(position);
        holder.featuredImage.setImageResource(eventsResponse.image);
        holder.featuredText.setText(eventsResponse.name);
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        private ImageView featuredImage;
        private TextView featuredText;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            featuredImage = itemView.findViewById(R.id.icon_feature);
            featuredText = itemView.findViewById(R.id.txt_feature);
        }
    }


}
