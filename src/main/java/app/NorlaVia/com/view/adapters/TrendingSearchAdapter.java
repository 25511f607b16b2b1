/*
 * Lists trending searches with one row per item showing its movie text, and reports a tapped row's
 * position to a SearchListener. The listener set through onSearchItemClickListener receives the
 * position the row had when it was bound, and the caller maps that back to its own list.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.TrendingSearchResponse;

import java.util.List;

public class TrendingSearchAdapter extends RecyclerView.Adapter<TrendingSearchAdapter.TrendingSearchViewHolder> {

    private Context mContext;
    private List<TrendingSearchResponse.Datum> mlist;
    private SearchListener searchListener;

    public TrendingSearchAdapter(Context context, List<TrendingSearchResponse.Datum> list){
        mContext = context;
        mlist = list;

    }

    @Override
    public TrendingSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.trending_search_list, parent,false);
        return new TrendingSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrendingSearchViewHolder holder,final int position) {
        TrendingSearchResponse.Datum trendingSearchResponse = mlist.get(position);
        holder.trendingText.setText(trendingSearchResponse.getMovie());

        // searchListener is called unchecked, so a tap with no listener set fails with a
        // NullPointerException.
        holder.linSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchListener.onItemClicked(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mlist==null?0:mlist.size();
    }

    public class TrendingSearchViewHolder extends RecyclerView.ViewHolder {
        private ImageView trendingimage;
        private TextView trendingText;
        private LinearLayout linSearchItem;
        public TrendingSearchViewHolder(View itemView) {
            super(itemView);
            trendingimage = (ImageView) itemView.findViewById(R.id.search_type_icon);
            trendingText = (TextView) itemView.findViewById(R.id.txt_search_trending);
            linSearchItem = (LinearLayout) itemView.findViewById(R.id.lin_searchItem);
        }
    }

    /**
     * Sets the listener that every row tap goes to, and must be called before rows can be tapped.
     */
    public void onSearchItemClickListener(SearchListener searchListener){
        this.searchListener = searchListener;
    }

    /**
     * Receives the adapter position of a tapped trending row.
     */
    public interface SearchListener {

        void onItemClicked(int position);
    }



}
