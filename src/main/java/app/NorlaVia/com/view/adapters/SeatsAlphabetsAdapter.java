/*
 * Shows one letter per row in a RecyclerView, from a list of Character values, with each row
 * inflated from seatsalphabets_seats. The row count comes from the size passed to the constructor,
 * not from the list.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.R;

import java.util.List;

public class SeatsAlphabetsAdapter extends RecyclerView.Adapter<SeatsAlphabetsAdapter.SeatsAlphabetsViewHolder> {

    private List<Character> mList;
    private Context mContext;
    private int listsize;

    public SeatsAlphabetsAdapter(Context mContext, List<Character> mList, int size) {
        this.mList = mList;
        this.mContext = mContext;
        this.listsize = size;
    }

    @Override
    public SeatsAlphabetsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.seatsalphabets_seats, parent, false);
        SeatsAlphabetsViewHolder holder = new SeatsAlphabetsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SeatsAlphabetsViewHolder holder, int position) {

        Character seats = mList.get(position);
        holder.txt.setText(String.valueOf(seats));
    }

    @Override
    public int getItemCount() {
        // Reports one fewer row than the given size, so size 6 shows mList[0] through mList[4].
        // mList needs at least size - 1 entries, or get(position) throws.
        return listsize - 1;
    }

    public class SeatsAlphabetsViewHolder extends RecyclerView.ViewHolder {

        private TextView txt;

        public SeatsAlphabetsViewHolder(View itemView) {
            super(itemView);

            txt = (TextView) itemView.findViewById(R.id.txt_alphabets);
        }
    }
}
