/*
 * Displays ticket-type strings, one per row, by inflating chooseticket_list and writing each
 * string into its txt_ticketType view. Rows have no click handling. The adapter reads the
 * constructor's list directly, so later changes to that list appear only after the owner notifies
 * the adapter.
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

import java.util.List;

public class ChooseTicketAdapter extends RecyclerView.Adapter<ChooseTicketAdapter.ChooseTicketViewHolder> {
    private List<String> mList;
    private Context mContext;

    public ChooseTicketAdapter(Context context, List<String> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ChooseTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.chooseticket_list, parent, false);
        return new ChooseTicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseTicketViewHolder holder, int position) {
        // The position indexes straight into the same list whose size getItemCount reports, so the
        // two stay in step.
        String ticket = mList.get(position);
        holder.ticketType.setText(ticket);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ChooseTicketViewHolder extends RecyclerView.ViewHolder {
        private TextView ticketType;

        public ChooseTicketViewHolder(@NonNull View itemView) {
            super(itemView);
            ticketType = itemView.findViewById(R.id.txt_ticketType);
        }
    }
}
