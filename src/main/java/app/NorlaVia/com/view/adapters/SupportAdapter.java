/*
 * Shows a list of support questions in which each row has a header and a detail panel holding the
 * answer, which the user expands or collapses by tapping the header. onBindViewHolder fills the
 * texts, then measures the detail panel after layout into heightList and hides it. The header
 * click handler reads that height to drive an ExpandCollapseAnimation in either direction. Each
 * header tap is also reported to the SupportHeaderClicked listener, which must be set before the
 * list can be tapped.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.animation.ExpandCollapseAnimation;
import app.NorlaVia.com.view.models.SupportResponse;

import java.util.List;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.SupportViewHolder> {
    private Context mContext;
    private List<SupportResponse.Datum> mList;
    /**
     * Filled by position by the measurement posted in onBindViewHolder and read by adapter
     * position when a header is tapped.
     */
    SparseIntArray heightList = new SparseIntArray();
    private int height;
    int clickedpositon = -1;
    private SupportHeaderClicked supportHeaderClickListener;

    /**
     * The list is kept as given and must be non-null, because getItemCount reads its size
     * directly.
     */
    public SupportAdapter(Context context, List<SupportResponse.Datum> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.support_list, parent, false);
        return new SupportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SupportViewHolder holder, final int position) {
        // The question fills both the header and the title, and the answer fills only the detail
        // panel.
        SupportResponse.Datum supportResponse = mList.get(position);
        holder.txtHeader.setText(supportResponse.getQuestion());
        holder.txtTitle.setText(supportResponse.getQuestion());
        holder.txtDetail.setText(supportResponse.getAnswer());

        // Record the measured detail height once laid out, then collapse it. A recycled row's
        // detail was collapsed, so it is shown again to be measured with this row's answer.
        holder.lindetail.setVisibility(View.VISIBLE);
        holder.lindetail.post(new Runnable() {
            @Override
            public void run() {
                heightList.put(position, holder.lindetail.getHeight());
                holder.lindetail.setVisibility(View.GONE);

            }
        });

        // The handler captures the position at bind time, so heightList is read for the row as it
        // was when bound.
        holder.linHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before any check, so a tap with no listener set through
                // setSupportHeaderClickListener fails with a NullPointerException.
                supportHeaderClickListener.onHeaderClicked(v);

                // Visibility decides the direction: GONE expands, and any other state collapses.
                if (holder.lindetail.getVisibility() == View.GONE) {
                    holder.lindetail.setVisibility(View.VISIBLE);
                    // The selected styling (white text and icon, highlighted background) is
                    // applied at once, before the expand animation runs.
                    holder.txtHeader.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
                    holder.iconExpand.setColorFilter(mContext.getResources().getColor(R.color.whiteColor));
                    holder.linHeader.setBackgroundResource(R.drawable.support_header_background);

                    // The target is the height stored for this position. If the post in
                    // onBindViewHolder has not run yet, SparseIntArray returns 0 for the missing
                    // key.
                    ExpandCollapseAnimation animation = new ExpandCollapseAnimation(
                            holder.lindetail,
                            400,
                            ExpandCollapseAnimation.EXPAND,
                            heightList.get(position));

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The header is unclickable while the animation runs, so a second tap
                            // cannot start an opposite animation on the same panel partway
                            // through.
                            holder.linHeader.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            holder.linHeader.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    holder.lindetail.startAnimation(animation);

                } else {

                    // Collapse uses the same 400 ms duration and stored height as the expand
                    // branch.
                    ExpandCollapseAnimation animation = new ExpandCollapseAnimation(
                            holder.lindetail,
                            400,
                            ExpandCollapseAnimation.COLLAPSE,
                            heightList.get(position));

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            holder.linHeader.setClickable(false);
                        }


                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Unlike the expand branch, the unselected styling is restored only
                            // when the collapse animation ends, so the header stays highlighted
                            // while the panel shrinks.
                            holder.txtHeader.setTextColor(mContext.getResources().getColor(R.color.lightBlack));
                            // MULTIPLY tints the icon with the dark colour, whereas the expand
                            // branch uses the one-argument setColorFilter, whose mode is SRC_ATOP.
                            holder.iconExpand.setColorFilter(ContextCompat.getColor(mContext, R.color.lightBlack), PorterDuff.Mode.MULTIPLY);
                            holder.linHeader.setBackgroundResource(R.drawable.support_header_unselected);
                            holder.linHeader.setClickable(true);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    holder.lindetail.startAnimation(animation);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views by id once per inflated layout, so each bind reuses them.
     */
    public class SupportViewHolder extends RecyclerView.ViewHolder {

        private TextView txtHeader;
        LinearLayout linHeader;
        private TextView txtTitle;
        private TextView txtDetail;
        private ImageView iconExpand;

        LinearLayout lindetail;

        public SupportViewHolder(View itemView) {
            super(itemView);
            txtHeader = (TextView) itemView.findViewById(R.id.txt_header);
            linHeader = (LinearLayout) itemView.findViewById(R.id.lin_header);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            txtDetail = (TextView) itemView.findViewById(R.id.txt_detail);
            iconExpand = (ImageView) itemView.findViewById(R.id.icon_expand);
            lindetail = (LinearLayout) itemView.findViewById(R.id.lin_detail);


        }
    }


    /**
     * Must be called before the first header tap.
     */
    public void setSupportHeaderClickListener(SupportHeaderClicked supportHeaderClickListener) {
        this.supportHeaderClickListener = supportHeaderClickListener;
    }

    /**
     * Fired with the tapped header view at the start of every header click, before the panel
     * expands or collapses.
     */
    public interface SupportHeaderClicked {
        void onHeaderClicked(View view);

    }

}
