/*
 * Shows the balcony seat map for one show in a SeatTable and keeps it in step with the booking
 * state held in GridSeatsFragment's static fields and with EventBus messages. onCreateView decodes
 * the screen layout from the arguments, takes the balcony seats from GridSeatsFragment.seatInfo
 * when the title is "Silver", works out whether selection is closed, and gives the table a
 * SeatChecker that answers status queries by row-major index into list. Checks and unchecks add or
 * remove seats in the shared balcony selection and post SeatSelect and HallSeatCheck or
 * HallSeatRelease. While the fragment is started, socket events rewrite a named seat's status in
 * list and repaint that one cell.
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

public class HallTypeBalconyFragment extends Fragment {
    private SeatTable seatTableView;
    /**
     * Seat cells in row-major order, so a cell's index is row * totalColum + column. It starts
     * empty and stays empty unless the title is Silver and the balcony list is non-null.
     */
    private List<SeatCategorize> list;
    /**
     * Width of one grid row, used by every index calculation in both directions. It stays 0 unless
     * the title is Silver.
     */
    int totalColum = 0;
    private ScreenInfo screenInfo;
    private SeatInfo seatinfo;
    private String showDate;
    /**
     * Set at most once, in onCreateView, when the cutoff has passed, and handed to the table on
     * every limit refresh. A parse failure leaves it false, so selection stays open.
     */
    private boolean isSeatDisable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hall_type_fragment, null);
        list = new ArrayList<>();
        seatTableView = (SeatTable) v.findViewById(R.id.seatView);
        if (getArguments() != null) {
            // The screen layout arrives as JSON because newInstance stores it as a string. The
            // seat data is read from GridSeatsFragment.seatInfo, not from the arguments, so that
            // field must be set before this view is created.
            screenInfo = new Gson().fromJson(getArguments().getString("screenInfo"), ScreenInfo.class);
            seatinfo = GridSeatsFragment.seatInfo;
            String title = getArguments().getString("currentTitle");
            showDate = getArguments().getString("date");
            // Only the Silver title fills totalColum and list. Any other title leaves a zero width
            // and an empty list.
            if (title.equalsIgnoreCase("Silver")) {
                totalColum = screenInfo.getSeatCategories().getBalconyRowColumn().getNumberOfColumns();
                if (seatinfo.getBalcony() != null) {
                    list = seatinfo.getBalcony();
                }
            }
        }
        // The date argument must match this pattern exactly, with a 12-hour time and an English
        // AM/PM marker. On a mismatch, parse throws ParseException, the catch below only prints
        // it, and isSeatDisable stays false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        Date date;
        try {
            date = formatter.parse(showDate);
            System.out.println("Date ->" + date);

            // Seat selection closes 30 minutes before the show starts
            Calendar mCalendar = Calendar.getInstance();
            // Worked example: a show at 7:00 PM gives a cutoff of 6:30 PM, which is 1,800,000 ms
            // earlier. At 6:45 PM the current time is past the cutoff, so isSeatDisable becomes
            // true.
            mCalendar.setTimeInMillis(date.getTime() - 30 * 60 * 1000);

            Calendar mCurrentTime = Calendar.getInstance();
            if (mCurrentTime.getTimeInMillis() > mCalendar.getTimeInMillis()) {
                isSeatDisable = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The count adds the cabin, balcony and special selections, so the maximum applies to the
        // whole booking rather than to each category.
        seatTableView.setmaxSeatSelected(screenInfo.getMaximumSeats(), GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size(), isSeatDisable);
        seatTableView.zoomView();

        // The table queries this checker cell by cell. Each status method negates a helper that is
        // true when the status does not match, so the pair yields true exactly when the seat's
        // status equals the named one.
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
                // Util.getRealPosition turns the cell into a list index. The seat is added to the
                // shared balcony selection before the summary text is refreshed and SeatSelect is
                // posted, so the limit that every open map recalculates already includes it.
                int realPosition = Util.getRealPosition(row, column, totalColum);
                GridSeatsFragment.balconyListSeats.add(seatinfo.getBalcony().get(realPosition));
                GridSeatsFragment.setTextOnSelectedList();
                EventBus.getDefault().post(new SeatSelect());
                EventBus.getDefault().post(new HallSeatCheck("Silver", row, column, totalColum, list.get(realPosition)));

            }

            @Override
            public void unCheck(int row, int column) {
                int realPosition = Util.getRealPosition(row, column, totalColum);
                // List.remove drops the first element equal to this seat. If none matches, the
                // selection is left unchanged, but the text refresh and both events still happen.
                GridSeatsFragment.balconyListSeats.remove(seatinfo.getBalcony().get(realPosition));
                GridSeatsFragment.setTextOnSelectedList();
                EventBus.getDefault().post(new SeatSelect());
                EventBus.getDefault().post(new HallSeatRelease("Silver", row, column, totalColum, list.get(realPosition)));
            }

            @Override
            public String[] checkedSeatTxt(int row, int column) {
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
        // Both the row count and the column count come from the balcony layout. list must hold
        // rows * columns entries, or the row-major lookups go out of range.
        seatTableView.setData(screenInfo.getSeatCategories().getBalconyRowColumn().getNumberOfRows(), screenInfo.getSeatCategories().getBalconyRowColumn().getNumberOfColumns(), list, totalColum);
        return v;
    }


    /**
     * Returns true when the seat is not available, and isAvailableSeat negates it. The comparison
     * ignores case, and every cell needs a non-null status for it to run.
     */
    private boolean isAvailable(int row, int column, int totalColumn) {
        final int realposition = row * totalColumn + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("available");
    }

    /**
     * Cells with a null category name are reported to the table as not valid seats.
     */
    public boolean isValid(int row, int column, int totalColumn) {
        final int realposition = row * totalColumn + column;
        return list.get(realposition).getCategoryName() != null;
    }

    /**
     * Despite its name, this returns true when the seat is not sold. isSold negates it to answer
     * the table.
     */
    public boolean isSoldValid(int row, int column, int totalColumn) {
        final int realposition = row * totalColumn + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("sold");
    }

    private boolean isUnAvailableSeat(int row, int column, int totalColum) {
        final int realposition = row * totalColum + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("unavailable");
    }

    private boolean isReserved(int row, int column, int totalColum) {
        final int realposition = row * totalColum + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("reserved");
    }

    /**
     * Only the screen layout, the title and the date go into the bundle. The seatInfo argument is
     * not stored, and onCreateView reads seat data from GridSeatsFragment.seatInfo instead.
     */
    public static HallTypeBalconyFragment newInstance(ScreenInfo screenInfo, SeatInfo seatInfo, String currentTitle, String date) {
        HallTypeBalconyFragment hallTypeFragment = new HallTypeBalconyFragment();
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
        // Registering here and unregistering in onStop means selection and socket events reach
        // this map only while it is started. Events posted while it is stopped are not delivered
        // to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Recounts the cabin, balcony and special selections on every SeatSelect, including the one
     * this map posts itself, so every map enforces the same combined limit.
     */
    @Subscribe
    public void getMessage(SeatSelect seatSelect) {
        seatTableView.setmaxSeatSelected(screenInfo.getMaximumSeats(), GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size(), isSeatDisable);
    }

    @Subscribe
    public void getMessage(HallSeatUnCheck hallSeatUnCheck) {
        // Only unchecks tagged Silver are applied. Their row, column and width come from the
        // event, not from this map's fields.
        if (hallSeatUnCheck.getType().equalsIgnoreCase("Silver")) {
            seatTableView.setUnchecked(hallSeatUnCheck.getRow(), hallSeatUnCheck.getColumn(), hallSeatUnCheck.getTotalColumn());
        }

    }

    @Subscribe
    public void getMessage(SocketHoldSeat socketHoldSeat) {
        // Finds the seat by exact, case-sensitive name and skips cells that have no name. If
        // several cells share the name, the last one wins.
        if (socketHoldSeat.getCategory().equalsIgnoreCase("Silver")) {
            int seatPostion = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketHoldSeat.getSeatname())) {
                        seatPostion = i;
                    }
                }
            }
            // This second pass changes only index seatPostion. It marks the held seat unavailable
            // in list, so later checker queries report it as unavailable.
            for (int i = 0; i < list.size(); i++) {
                if (i == seatPostion) {
                    list.get(i).setSeatStatus("unavailable");
                }
            }


            // Turns the index back into a cell: with totalColum 10, index 23 gives row 2 and
            // column 3. This needs a non-zero totalColum.
            int row = seatPostion / totalColum;
            int colom = seatPostion - (row * totalColum);
            seatTableView.setUnAvailable(row, colom, totalColum);
        }
    }

    @Subscribe
    public void getMessage(SocketReleaseSeat socketReleaseSeat) {
        // Uses the same lookup as the hold handler. A released seat goes back to available in list
        // and in the table.
        if (socketReleaseSeat.getCategory().equalsIgnoreCase("Silver")) {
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
        // A reserved seat is marked reserved in list and then painted as reserved in the table.
        if (socketReservedSeat.getCategory().equalsIgnoreCase("Silver")) {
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
        // A sold seat is marked sold, which isSold then reports as true for that cell.
        if (socketSoldSeat.getCategory().equalsIgnoreCase("Silver")) {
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
