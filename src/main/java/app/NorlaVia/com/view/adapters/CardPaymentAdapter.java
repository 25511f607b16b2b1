/*
 * Shows payment-method icons in a list and tracks which one the user tapped. The shared field pos
 * holds the selected row, with -1 meaning none. Each bind compares pos with the row position to
 * pick a selected or unselected background. A tap stores the new row, rebinds every row and then
 * passes that item's selectedBank to the listener set through setOnBankClickListener. setData
 * swaps the contents in place and clears the selection.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.PaymentMethodResponse;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CardPaymentAdapter extends RecyclerView.Adapter<CardPaymentAdapter.CardPaymentViewHolder> {
    private List<PaymentMethodResponse> mList;
    private Context mContext;
    /**
     * Index of the highlighted row, or -1 when nothing is selected; a tap sets it and setData
     * resets it.
     */
    int pos = -1;
    private BankIconClickListener bankClickListener;

    public CardPaymentAdapter(Context context, List<PaymentMethodResponse> mList) {
        this.mList = mList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public CardPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.card_payment_list, parent, false);
        return new CardPaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardPaymentViewHolder holder, int position) {
        final PaymentMethodResponse paymentMethodResponse = mList.get(position);
        Picasso.with(mContext).load(paymentMethodResponse.icon).into(holder.iconPayment);
        // Both branches set a background because a recycled holder may still show another row's
        // highlight.
        if (pos == position) {
            holder.iconPayment.setBackgroundResource(R.drawable.bank_selected_background);
        } else {
            holder.iconPayment.setBackgroundResource(R.drawable.bank_unselected_background);
        }
        holder.iconPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping row 2 sets pos to 2, and notifyDataSetChanged then rebinds all rows, so
                // row 2 gets the selected background and the row chosen before reverts. The
                // listener must already be set, as it is called without a check.
                pos = position;
                notifyDataSetChanged();
                bankClickListener.onBankClicked(paymentMethodResponse.selectedBank);
            }
        });

    }

    /**
     * Clears and refills the list object given to the constructor, so the caller's list changes
     * too; passing that same list here would empty it before the copy.
     */
    public void setData(List<PaymentMethodResponse> lists) {
        pos = -1;
        mList.clear();
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class CardPaymentViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconPayment;

        public CardPaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            iconPayment = itemView.findViewById(R.id.icon_payment);
        }
    }

    public interface BankIconClickListener {
        void onBankClicked(String bank);
    }

    public void setOnBankClickListener(BankIconClickListener bankClickListener) {
        this.bankClickListener = bankClickListener;
    }
}
