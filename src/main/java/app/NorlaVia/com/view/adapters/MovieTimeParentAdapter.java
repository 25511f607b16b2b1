/*
 * Lists cinema screens for one date, each row holding a nested three-column grid of show times. On
 * bind it builds a MovieTimeTableAdapter for that screen's times and registers a callback. A tap
 * on a time either asks a logged-out user to log in, or opens SelectSeatsFragment with the screen,
 * movie, date and time as string arguments. The FragmentManager and the date come from the
 * constructor and are shared by every row. The context must be a MainActivity, because the login
 * dialog casts it to one.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.view.avtivities.LoginActivity;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.SelectSeatsFragment;
import app.NorlaVia.com.view.models.ScreenDatum;

import java.util.List;

public class MovieTimeParentAdapter extends RecyclerView.Adapter<MovieTimeParentAdapter.MovieTimeParentViewHolder> {
    private List<ScreenDatum> mList;
    private Context mContext;
    private FragmentManager fragmentManager;
    private String date;


    /**
     * movieDate is the date for every row's show times and is copied into each seat-selection
     * request.
     */
    public MovieTimeParentAdapter(Context mContext, List<ScreenDatum> mList, FragmentManager fm, String movieDate) {
        this.mList = mList;
        fragmentManager = fm;
        this.mContext = mContext;
        this.date=movieDate;
    }

    @NonNull
    @Override
    public MovieTimeParentAdapter.MovieTimeParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.movie_time_list, parent, false);
        return new MovieTimeParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieTimeParentAdapter.MovieTimeParentViewHolder holder, int position) {

        final ScreenDatum screenDatum = mList.get(position);

        holder.hallTitle.setText(screenDatum.getScreenName());

        // A fresh child adapter is built on each bind, so a recycled row shows only this screen's
        // times and its callback captures this screenDatum.
        MovieTimeTableAdapter movieTimeTableAdapter = new MovieTimeTableAdapter(mContext, screenDatum.getShowTimes());
        movieTimeTableAdapter.onMovieTimeClicked(new MovieTimeTableAdapter.MovieTimeClicked() {
            @Override
            public void onTimeClicked(String time) {
                if (!SessionManager.isLoggedIn()) {
                    gotToLoginConfirmDialog();
                } else {

                    // Looks up an existing seat fragment by the "select" tag; if one is present
                    // the tap does nothing, so repeated taps cannot stack several copies.
                    SelectSeatsFragment selectSeat = (SelectSeatsFragment) fragmentManager.findFragmentByTag("select");
                    if (selectSeat == null) {
                        SelectSeatsFragment selectSeatsFragment = new SelectSeatsFragment();
                        Bundle args = new Bundle();
                        // All values are passed as strings: ids go through String.valueOf, so a
                        // screen id 7 arrives as "7".
                        args.putString("screenId", String.valueOf(screenDatum.getScreenId()));
                        args.putString("movieId", String.valueOf(screenDatum.getMovieId()));
                        args.putString("showDate", String.valueOf(date));
                        args.putString("showTime", String.valueOf(time));
                        args.putString("screenName", String.valueOf(screenDatum.getScreenName()));
                        selectSeatsFragment.setArguments(args);
                        // The fragment is added over flContent_detail and pushed onto the back
                        // stack under "select", so Back removes it and the tag lookup above finds
                        // nothing again.
                        fragmentManager.beginTransaction().add(R.id.flContent_detail, selectSeatsFragment, "select").addToBackStack("select").commit();
                    }
                }
            }
        });
        holder.timeRecyclerview.setAdapter(movieTimeTableAdapter);
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }


    public class MovieTimeParentViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView hallTitle;
        private TextView hallLocation;
        private RecyclerView timeRecyclerview;


        public MovieTimeParentViewHolder(@NonNull View itemView) {
            super(itemView);
            hallTitle = itemView.findViewById(R.id.txt_halltitle);
            timeRecyclerview = itemView.findViewById(R.id.recyclerview_timesequence);
            // The layout manager is set once per holder and gives three time slots per grid row;
            // only the adapter changes on rebinds.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            timeRecyclerview.setLayoutManager(layoutManager);
        }

    }

    /**
     * Builds a custom confirmation dialog from confirm_proceed_layout; the No button only closes
     * it.
     */
    public void gotToLoginConfirmDialog() {
        final android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(mContext);
        View dialogView = ((MainActivity) mContext).getLayoutInflater().inflate(R.layout.confirm_proceed_layout, null);

        final TextView txtYes = dialogView.findViewById(R.id.txt_yes);
        final TextView txtNo = dialogView.findViewById(R.id.txt_no);
        TextView txtDescreption = dialogView.findViewById(R.id.txt_confirm);
        txtDescreption.setText("To buy/reserve seats you need to login to proceed");
        dialogBuilder.setView(dialogView);
        final android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes closes the dialog, opens LoginActivity with a "fromRegister" extra, logs the
                // session out and finishes the MainActivity, which removes that activity from the
                // back stack.
                alertDialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("fromRegister", "fromRegister");
                mContext.startActivity(intent);
                SessionManager.logoutUser();
                ((MainActivity) mContext).finish();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

}
