/*
 * Binds a list of ImagesResponse items to rows inflated from images_list, setting each row's
 * icon_image to the item's drawable id. The adapter keeps the caller's list itself, so a later
 * change to that list shows only after the caller notifies the adapter.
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
import app.NorlaVia.com.view.models.ImagesResponse;

import java.util.List;

/**
 * Shows images from drawable resource ids. Taps are caught by the list's own touch listener.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
    private Context mContext;
    private List<ImagesResponse> mList;

    public ImagesAdapter(Context mContext, List<ImagesResponse> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes its layout params
        // from the RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.images_list, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.image.setImageResource(mList.get(position).icon);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row needs no further search.
            image = itemView.findViewById(R.id.icon_image);
        }
    }
}
