/*
 * Lists notifications in a RecyclerView, binding title, description and time for each
 * NotificationResponse.Datum. The first count rows get a "new" marker, and each item's icon status
 * picks its icon and background circle. Row taps go to a NotificationClickListener that the host
 * sets with setOnNotificationClickListener. That field starts null, so it must be set before any
 * row is tapped.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private List<NotificationResponse.Datum> mList;
    private Context mContext;
    private NotificationClickListener notificationClickListener;
    /**
     * Number of leading rows to mark as new, held as a decimal string and parsed on every bind. It
     * is never null after construction.
     */
    private String count;


    public interface NotificationClickListener{
        void onNotificationClick(NotificationResponse.Datum notificationResponse);
    }

    public NotificationAdapter(Context mContext, List<NotificationResponse.Datum> mList, String count) {
        this.mList = mList;
        this.mContext = mContext;
        // A missing count becomes "0", which marks no row as new.
        if (count == null) {
            this.count = "0";
        } else {
            this.count = count;
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notification_list, parent, false);
        NotificationViewHolder holder = new NotificationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        final NotificationResponse.Datum notificationResponse = mList.get(position);
        holder.txtTitle.setText(notificationResponse.getTitle());
        holder.txtDetail.setText(notificationResponse.getDescription());
        holder.txtTime.setText(notificationResponse.getDateTime());

        // Marks rows by position, not by item: with count "3", rows 0, 1 and 2 show the marker and
        // row 3 onward hides it. count must parse as an int, or Integer.parseInt throws
        // NumberFormatException.
        if (position < Integer.parseInt(count)) {
            System.out.println("CHECKCOUNT>" + count);
            holder.vNewNotification.setVisibility(View.VISIBLE );
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so new and old rows stay
            // aligned. Both branches set visibility because holders are recycled.
            holder.vNewNotification.setVisibility(View.INVISIBLE);
        }

        // A switch on a String calls its hashCode, so getIconStatus must not return null.
        // "envelope" and "bell" get their own icon and colour, and every other value falls to the
        // default.
        switch (notificationResponse.getIconStatus()) {
            case "envelope":
                holder.imgNotificationType.setImageResource(R.drawable.mail);
                holder.relBackground.setBackgroundResource(R.drawable.light_green_circle);
                break;

            case "bell":
                holder.imgNotificationType.setImageResource(R.drawable.reminder);
                holder.relBackground.setBackgroundResource(R.drawable.light_red_circle);
                break;

            default:
                holder.imgNotificationType.setImageResource(R.drawable.news);
                holder.relBackground.setBackgroundResource(R.drawable.light_orange_circle);
                break;
        }

        holder.relNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notificationClickListener must be registered before this runs, or the call
                // throws a NullPointerException.
                notificationClickListener.onNotificationClick(notificationResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtDetail, txtTime;
        private ImageView imgNotificationType;
        private View vNewNotification;
        private RelativeLayout relBackground, relNotification;


        public NotificationViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txt_notification_title);
            txtDetail = (TextView) itemView.findViewById(R.id.txt_notification_detail);
            txtTime = (TextView) itemView.findViewById(R.id.txt_notification_date);
            imgNotificationType = (ImageView)itemView.findViewById(R.id.icon_notification_type);
            vNewNotification = (View) itemView.findViewById(R.id.view_newnotification);
            relBackground = (RelativeLayout) itemView.findViewById(R.id.rel_notification_icon);
            relNotification = (RelativeLayout) itemView.findViewById(R.id.rel_notification);

        }
    }

    public void setOnNotificationClickListener(NotificationClickListener notificationClickListener){
        this.notificationClickListener = notificationClickListener;
    }
}
