/*
 * Binds events to cards showing the name, a bulleted location and date, and a drawable image, and
 * forwards taps to an EventItemClicked listener. Each row gives its image a position-based
 * transition name, so the receiver of onEventClicked can animate that image into another screen.
 * The separate ticket area only signals onTickedClicked. The listener must be registered through
 * onEventItemClicked before any tap, since both handlers call it without a check. Fonts are
 * applied once per holder when it is created, not on each bind.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.util.FontsTypeFace;
import app.NorlaVia.com.view.models.EventsResponse;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ContactViewHolder> {
    private Context mContext;
    private List<EventsResponse> mList;
    private EventItemClicked eventItemClicked;


    public EventsAdapter(Context mContext, List<EventsResponse> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.events_list, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactViewHolder holder, int position) {
        final EventsResponse eventsResponse = mList.get(position);

        // The text is the bullet string resource, a space, then the location; the date line below
        // is built the same way.
        holder.eventLocation.setText(mContext.getResources().getString(R.string.bullet) + " " + eventsResponse.location);
        holder.eventDate.setText(mContext.getResources().getString(R.string.bullet) + " " + eventsResponse.date);
        holder.eventName.setText(eventsResponse.name);
        // image is a drawable resource id, not an address, so it is set directly without an image
        // loader.
        holder.eventImage.setImageResource(eventsResponse.image);
        // View transition names exist only from API 21 (Lollipop); on older devices the image gets
        // no name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Row 3 gets "transition3", which keeps names unique across rows so a shared-element
            // transition finds the one tapped image.
            String transitionName = "transition" + position;
            holder.eventImage.setTransitionName(transitionName);

        }


        holder.relEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the image view itself, so the caller can use it and its transition name
                // as the shared element.
                eventItemClicked.onEventClicked(holder.eventImage, position, eventsResponse);
            }
        });
        holder.relTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventItemClicked.onTickedClicked();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();

    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView eventLocation;
        private TextView eventDate;
        private TextView eventName;
        private ImageView eventImage;
        private RelativeLayout relEvent;
        private RelativeLayout relTicket;


        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            eventName = itemView.findViewById(R.id.txt_eventName);
            eventLocation = itemView.findViewById(R.id.txt_eventLocation);
            eventDate = itemView.findViewById(R.id.txt_eventDate);
            eventImage = itemView.findViewById(R.id.icon_event);
            relEvent = itemView.findViewById(R.id.rel_event);
            relTicket = itemView.findViewById(R.id.rel_ticket);
            // Uses the adapter's context, which this inner, non-static holder can reach; the fonts
            // set here persist across rebinds of the holder.
            FontsTypeFace fontTypeface=new FontsTypeFace(mContext);
            fontTypeface.setTextFont(eventLocation);
            fontTypeface.setTextFont(eventDate);
            fontTypeface.setTextFontBold(eventName);


        }

    }

    public interface EventItemClicked {
        public void onEventClicked(ImageView imageView, int position, EventsResponse eventsResponse);

        public void onTickedClicked();
    }

    public void onEventItemClicked(EventItemClicked eventItemClicked) {
        this.eventItemClicked = eventItemClicked;
    }


}
