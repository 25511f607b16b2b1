/*
 * Shows the seat map for either the cabin (title "Gold") or the balcony (title "Silver") in a
 * SeatTable, choosing the seat list, grid width and shared selection list from the title.
 * onCreateView decodes the screen layout from the arguments, reads seat data from
 * GridSeatsFragment.seatInfo, computes whether the 30-minute selection cutoff has passed, and
 * installs a SeatChecker that answers status queries by row-major index into list. Checks and
 * unchecks update GridSeatsFragment.cabinListSeats or balconyListSeats and post SeatSelect plus
 * HallSeatCheck or HallSeatRelease tagged with the title. While the fragment is started, uncheck
 * and socket events whose category matches the title, ignoring case, update list and repaint a
 * single cell.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.NorlaVia.com.R;
import app.NorlaVia.com.ui.SeatTable;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.ScreenInfo;
import app.NorlaVia.com.view.models.SeatCategorize;
import app.NorlaVia.com.view.models.SeatInfo;
import app.NorlaVia.com.view.models.SeatSelect;
import app.NorlaVia.com.view.models.eventbus.HallSeatCheck;
import app.NorlaVia.com.view.models.eventbus.HallSeatRelease;
import app.NorlaVia.com.view.models.eventbus.HallSeatUnCheck;
import app.NorlaVia.com.view.models.eventbus.SocketHoldSeat;
import app.NorlaVia.com.view.models.eventbus.SocketReleaseSeat;
import app.NorlaVia.com.view.models.eventbus.SocketReservedSeat;
import app.NorlaVia.com.view.models.eventbus.SocketSoldSeat;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HallTypeFragment extends Fragment {

    private SeatTable seatTableView;
    /**
     * Seat cells of the chosen category in row-major order, where index = row * totalColum +
     * column. It stays empty when the category's list is null or the title matches neither
     * category.
     */
    private List<SeatCategorize> list;
    /**
     * Column count of the chosen category. It is 0 when the title is neither Gold nor Silver.
     */
    int totalColum = 0;
    ScreenInfo screenInfo;
    private String showDate;
    private SeatInfo seatinfo;
    /**
     * Becomes true only when the show time parses and the cutoff has passed. The table receives it
     * on every limit refresh.
     */
    private boolean isSeatDisable;
    /**
     * Selects the category for seat data, the shared selection list and event tags, and it filters
     * incoming events. A null title would fail at the first equalsIgnoreCase call.
     */
    private String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hall_type_fragment, null);
        list = new ArrayList<>();
        seatTableView = (SeatTable) v.findViewById(R.id.seatView);
        if (getArguments() != null) {
            // Only the layout travels in the arguments, as JSON. Seat statuses come from
            // GridSeatsFragment.seatInfo, which must be populated before this view is created.
            screenInfo = new Gson().fromJson(getArguments().getString("screenInfo"), ScreenInfo.class);
            seatinfo = GridSeatsFragment.seatInfo;
            title = getArguments().getString("currentTitle");
            showDate = getArguments().getString("date");
            // Gold maps to the cabin layout and list, and Silver maps to the balcony. Case is
            // ignored, so "gold" works too.
            if (title.equalsIgnoreCase("Gold")) {
                totalColum = screenInfo.getSeatCategories().getCabinRowColumn().getNumberOfColumns();
                if (seatinfo.getCabin() != null) {
                    list = seatinfo.getCabin();
                }
            } else if (title.equalsIgnoreCase("Silver")) {
                totalColum = screenInfo.getSeatCategories().getBalconyRowColumn().getNumberOfColumns();
                if (seatinfo.getBalcony() != null) {
                    list = seatinfo.getBalcony();
                }
            }
        }
        // The show date must follow this 12-hour pattern with an English AM/PM marker. Text that
        // does not parse is only printed, and selection then stays enabled.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        Date date;
        try {
            date = formatter.parse(showDate);
            System.out.println("Date ->" + date);

            // Seat selection closes 30 minutes before the show starts
            Calendar mCalendar = Calendar.getInstance();
            // Worked example: a show at 9:15 PM gives a cutoff of 8:45 PM. At 8:40 PM the current
            // time is still before the cutoff, so seats stay selectable.
            mCalendar.setTimeInMillis(date.getTime() - 30 * 60 * 1000);

            Calendar mCurrentTime = Calendar.getInstance();
            if (mCurrentTime.getTimeInMillis() > mCalendar.getTimeInMillis()) {
                isSeatDisable = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The table is given the combined count across all three selection lists, so seats chosen
        // in another category count against the same maximum.
        seatTableView.setmaxSeatSelected(screenInfo.getMaximumSeats(), GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size(), isSeatDisable);
        seatTableView.zoomView();
        // Each status callback negates a helper that returns true when the status differs from the
        // named one. The result is true exactly when the status matches.
        seatTableView.setSeatChecker(new SeatTable.SeatChecker() {

            @Override
            public boolean isValidSeat(int row, int column) {
                return isValid(row, column, totalColum);
            }


            @Override
            public boolean isSold(int row, int column) {
                return !isSoldValid(row, column, totalColum);
            }

            @Override
            public void checked(int row, int column) {
                int realPosition = Util.getRealPosition(row, column, totalColum);
                // The seat is added to the shared list of its category before the text refresh
                // and the SeatSelect post, so every subscriber sees the updated count.
                (title.equalsIgnoreCase("Silver") ? GridSeatsFragment.balconyListSeats : GridSeatsFragment.cabinListSeats).add(list.get(realPosition));
                GridSeatsFragment.setTextOnSelectedList();
                EventBus.getDefault().post(new SeatSelect());
                // The HallSeatCheck is tagged with the title, which lets subscribers tell the two
                // categories apart, and it carries the cell, the width and the seat object.
                EventBus.getDefault().post(new HallSeatCheck(title, row, column, totalColum, list.get(realPosition)));
            }

            @Override
            public void unCheck(int row, int column) {
                int realPosition = Util.getRealPosition(row, column, totalColum);
                (title.equalsIgnoreCase("Silver") ? GridSeatsFragment.balconyListSeats : GridSeatsFragment.cabinListSeats).remove(list.get(realPosition));
                GridSeatsFragment.setTextOnSelectedList();
                EventBus.getDefault().post(new SeatSelect());
                EventBus.getDefault().post(new HallSeatRelease(title, row, column, totalColum, list.get(realPosition)));
            }

            @Override
            public String[] checkedSeatTxt(int row, int column) {
                // Returns null for every cell.
                return null;
            }

            @Override
            public boolean isUnAvailable(int row, int column) {
                return !isUnAvailableSeat(row, column, totalColum);
            }

            @Override
            public boolean isReservedSeat(int row, int column) {
                return !isReserved(row, column, totalColum);
            }

            @Override
            public boolean isAvailableSeat(int row, int column) {
                return !isAvailable(row, column, totalColum);
            }
        });
        // Rows come from the layout of the title's category. list must hold at least rows *
        // columns entries, or the row-major lookups go out of range.
        seatTableView.setData((title.equalsIgnoreCase("Silver") ? screenInfo.getSeatCategories().getBalconyRowColumn() : screenInfo.getSeatCategories().getCabinRowColumn()).getNumberOfRows(), totalColum, list, totalColum);
        return v;
    }

    /**
     * Cells with a null category name are reported to the table as not valid seats.
     */
    public boolean isValid(int row, int column, int totalColumn) {
        final int realposition = row * totalColumn + column;
        return list.get(realposition).getCategoryName() != null;
    }

    /**
     * Returns true when the seat is not sold, so isSold above returns true only for sold seats.
     */
    public boolean isSoldValid(int row, int column, int totalColumn) {
        final int realposition = row * totalColumn + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("sold");
    }

    /**
     * Every helper indexes list by row * width + column and needs a non-null status on that cell.
     * The comparisons ignore case.
     */
    private boolean isUnAvailableSeat(int row, int column, int totalColum) {
        final int realposition = row * totalColum + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("unavailable");
    }

    private boolean isReserved(int row, int column, int totalColum) {
        final int realposition = row * totalColum + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("reserved");
    }

    private boolean isAvailable(int row, int column, int totalColumn) {
        final int realposition = row * totalColumn + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("available");
    }

    /**
     * The bundle holds the JSON layout, the title and the date. The seatInfo argument is not
     * stored here, and onCreateView takes seat data from GridSeatsFragment.seatInfo.
     */
    public static HallTypeFragment newInstance(ScreenInfo screenInfo, SeatInfo seatInfo, String currentTitle, String date) {
        HallTypeFragment hallTypeFragment = new HallTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenInfo", new Gson().toJson(screenInfo));
        bundle.putString("currentTitle", currentTitle);
        bundle.putString("date", date);

        hallTypeFragment.setArguments(bundle);
        return hallTypeFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this map only between onStart and onStop. Updates posted while it is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void getMessage(SeatSelect seatSelect) {
        // Runs on every SeatSelect, including the ones this map posts, and recomputes the combined
        // total so every visible map applies the same limit.
        seatTableView.setmaxSeatSelected(screenInfo.getMaximumSeats(), GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size(), isSeatDisable);
    }

    /**
     * Only unchecks tagged with this map's title apply. Row, column and width come from the event.
     */
    @Subscribe
    public void getMessage(HallSeatUnCheck hallSeatUnCheck) {
        if (hallSeatUnCheck.getType().equalsIgnoreCase(title)) {
            seatTableView.setUnchecked(hallSeatUnCheck.getRow(), hallSeatUnCheck.getColumn(), hallSeatUnCheck.getTotalColumn());
        }

    }

    @Subscribe
    public void getMessage(SocketHoldSeat socketHoldSeat) {
        // Socket events are matched against this map's title, ignoring case. Within the list, the
        // seat is found by exact name, cells without a name are skipped, and the last match wins.
        if (socketHoldSeat.getCategory().equalsIgnoreCase(title)) {
            int seatPostion = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketHoldSeat.getSeatname())) {
                        seatPostion = i;
                    }
                }
            }
            // Only the cell at seatPostion is changed. A held seat becomes unavailable, so checker
            // queries report it as such from now on.
            for (int i = 0; i < list.size(); i++) {
                if (i == seatPostion) {
                    list.get(i).setSeatStatus("unavailable");
                }
            }


            // Converts the index back to a cell: with totalColum 12, index 30 gives row 2 and
            // column 6. A zero width would make this division throw.
            int row = seatPostion / totalColum;
            int colom = seatPostion - (row * totalColum);
            seatTableView.setUnAvailable(row, colom, totalColum);
        }

    }

    @Subscribe
    public void getMessage(SocketReleaseSeat socketReleaseSeat) {
        // Uses the same name lookup as the hold handler. The released seat becomes available in
        // both list and the table.
        if (socketReleaseSeat.getCategory().equalsIgnoreCase(title)) {
            int seatPostion = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketReleaseSeat.getSeatname())) {
                        seatPostion = i;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (i == seatPostion) {
                    list.get(i).setSeatStatus("available");
                }
            }

            int row = seatPostion / totalColum;
            int colom = seatPostion - (row * totalColum);
            seatTableView.setAvailable(row, colom, totalColum);
        }
    }

    @Subscribe
    public void getMessage(SocketReservedSeat socketReservedSeat) {
        // Marks the matched seat reserved in list, then paints that cell reserved.
        if (socketReservedSeat.getCategory().equalsIgnoreCase(title)) {
            int seatPostion = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketReservedSeat.getSeatname())) {
                        seatPostion = i;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (i == seatPostion) {
                    list.get(i).setSeatStatus("reserved");
                }
            }

            int row = seatPostion / totalColum;
            int colom = seatPostion - (row * totalColum);
            seatTableView.setReserved(row, colom, totalColum);
        }
    }

    @Subscribe
    public void getMessage(SocketSoldSeat socketSoldSeat) {
        // Marks the matched seat sold, so isSold then reports true for that cell, and repaints it.
        if (socketSoldSeat.getCategory().equalsIgnoreCase(title)) {
            int seatPostion = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketSoldSeat.getSeatname())) {
                        seatPostion = i;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (i == seatPostion) {
                    list.get(i).setSeatStatus("sold");
                }
            }

            int row = seatPostion / totalColum;
            int colom = seatPostion - (row * totalColum);
            seatTableView.setSold(row, colom, totalColum);
        }
    }
}
