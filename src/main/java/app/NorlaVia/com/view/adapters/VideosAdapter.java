/*
 * Backs a RecyclerView with one card per PaymentMethodResponse in the given list, inflating
 * card_payment_list for each card and keeping its icon view in the holder. The list is kept as
 * passed and must be non-null, because getItemCount reads its size directly.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.PaymentMethodResponse;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {
    private List<PaymentMethodResponse> mList;
    private Context mContext;
    public VideosAdapter(Context context, List<PaymentMethodResponse> list) {
        mList = list;
        mContext = context;

    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_payment_list, parent, false);
        return new VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideosViewHolder holder, int position) {
        PaymentMethodResponse paymentMethod = mList.get(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the card's icon view once per inflated card, so binds reuse it.
     */
    public class VideosViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconPayment;

        public VideosViewHolder(View itemView) {
            super(itemView);
            iconPayment = (ImageView) itemView.findViewById(R.id.icon_payment);
        }
    }
}
