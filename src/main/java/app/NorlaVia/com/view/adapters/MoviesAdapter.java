/*
 * Fills a RecyclerView with now-showing movie rows from a caller-supplied list of
 * MovieNowShowingResponse.Datum entries. Each holder is inflated from movies_list, and each bind
 * sets the texts, a Picasso thumbnail and whether the ticket area shows. Taps go out through two
 * callbacks that the host registers with onMovieItemClicked and onTicketItemClicked. Both fields
 * start null, so both must be set before a row can be tapped. The adapter keeps the list it was
 * given, and setData rewrites that same list in place, so the caller and the adapter share it.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.MovieNowShowingResponse;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MoviesViewHolder>  {

    public int width, height;
    /**
     * Shared with the constructor's caller: setData clears and refills this exact list, so it must
     * be a modifiable list.
     */
    private List<MovieNowShowingResponse.Datum> mList;
    private Context mContext;
    private MovieItemClicked eventItemClicked;
    private TicketClicked ticketClicked;


    public interface MovieItemClicked{
        void onEventClicked(View v, int position, MovieNowShowingResponse.Datum movieNowShowingResponse);
    }

    public interface TicketClicked{
        void onTicketClicked(int position, MovieNowShowingResponse.Datum movieNowShowingResponse);
    }

    /**
     * mList must be non-null, because its toString is logged right away.
     */
    public MoviesAdapter(Context mContext, List<MovieNowShowingResponse.Datum> mList) {
        this.mContext = mContext;
        this.mList = mList;
        Log.d("TEST", mList.toString());
    }

    @Override
    public MoviesAdapter.MoviesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.movies_list, parent, false);
        MoviesViewHolder holder = new MoviesViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MoviesAdapter.MoviesViewHolder holder, int position) {

        // The click listeners below capture this item and the bind-time position, and those are
        // what the callbacks receive.
        final MovieNowShowingResponse.Datum moviesResponse = mList.get(position);
        holder.movieName.setText(moviesResponse.getMovieName());
        // A TextView only scrolls a marquee while it is selected, so this turns scrolling on for
        // long names if the layout asks for marquee.
        holder.movieName.setSelected(true);
        // Each detail line is the bullet string resource, a space, then the value, for example
        // bullet + " " + rating.
        holder.movieViewer.setText(mContext.getResources().getString(R.string.bullet) +" "+moviesResponse.getMovieRating());
        holder.movieDuration.setText(mContext.getResources().getString(R.string.bullet) +" "+moviesResponse.getMovieRuntime());
        holder.movieGenre.setText(mContext.getResources().getString(R.string.bullet) + " " + moviesResponse.getMovieGenre());

        Picasso.with(mContext).load(moviesResponse.getMovieThumb()).into(holder.movieImage);

        // Only the exact value "no" hides the ticket area. Any other value, or none, shows it.
        String schedule = moviesResponse.getScheduleStatus();
        if (schedule != null){
            if (schedule.equals("no")) {
                holder.relTicket.setVisibility(View.GONE);
            } else {
                holder.relTicket.setVisibility(View.VISIBLE);
            }
        } else {
            holder.relTicket.setVisibility(View.VISIBLE);
        }

        // Tapping the movie area forwards the view, position and item. eventItemClicked must
        // already be registered, or this call throws a NullPointerException.
        holder.relMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventItemClicked.onEventClicked(v, position, moviesResponse);
            }
        });

        // Same rule for ticketClicked, which receives only the position and the item.
        holder.relTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketClicked.onTicketClicked(position, moviesResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding never searches the view tree
     * again.
     */
    public class MoviesViewHolder extends RecyclerView.ViewHolder {

        private TextView movieName, movieViewer, movieDuration, movieGenre;
        private ImageView movieImage;
        private RelativeLayout relMovie, relTicket;

        public MoviesViewHolder(View itemView) {
            super(itemView);

            movieName = (TextView) itemView.findViewById(R.id.txt_movieName);
            movieViewer = (TextView) itemView.findViewById(R.id.txt_viewer);
            movieDuration = (TextView) itemView.findViewById(R.id.txt_duration);
            movieGenre = (TextView) itemView.findViewById(R.id.txt_genre);

            movieImage = (ImageView) itemView.findViewById(R.id.icon_movie);

            relMovie = (RelativeLayout) itemView.findViewById(R.id.rel_movie);
            relTicket = (RelativeLayout) itemView.findViewById(R.id.rel_ticket);
        }
    }

    /**
     * Replaces the shared list's contents in place and then asks for a full rebind. The elements
     * of data are copied in, and the data list itself is not kept. Passing the adapter's own list
     * here would empty it before addAll runs.
     */
    public void setData(List<MovieNowShowingResponse.Datum> data){
        mList.clear();
        notifyDataSetChanged();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void onMovieItemClicked(MovieItemClicked eventItemClicked) {
        this.eventItemClicked = eventItemClicked;
    }

    public void onTicketItemClicked(TicketClicked ticketClicked){
        this.ticketClicked = ticketClicked;
    }

    /**
     * Converts density-independent pixels to whole pixels using the context's display metrics, and
     * the cast truncates. For example, 7 dp at density 1.5 gives 10.5, which becomes 10 px.
     */
    public static int dpToPx(float dp, Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

}
