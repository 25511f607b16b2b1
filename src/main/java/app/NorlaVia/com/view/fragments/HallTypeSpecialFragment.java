/*
 * Renders one seating section of a hall as a SeatTable grid and keeps it in step with two sources.
 * The first is the seat selections shared through GridSeatsFragment's static lists. The second is
 * the live seat-status pushes delivered over EventBus. onCreateView picks the section's seat list
 * and column count from the "Gold" or "Silver" title, decides from the show time whether seating
 * is closed, and wires a SeatChecker that maps each grid cell to a flat list index. Checking or
 * unchecking a cell edits GridSeatsFragment.specialListSeats and posts events, while the Socket*
 * subscribers find a seat by name, overwrite its status in list and repaint that one cell.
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

public class HallTypeSpecialFragment extends Fragment {
    private SeatTable seatTableView;
    /**
     * Width of one grid row, used to turn (row, column) into a flat list index and back; it stays
     * 0 unless a title branch in onCreateView sets it.
     */
    int totalColum = 0;

    private ScreenInfo screenInfo;
    /**
     * Seats of the chosen section in row-major order, one entry per grid cell; it starts empty and
     * is replaced by the section list taken from seatinfo.
     */
    private List<SeatCategorize> list;
    private SeatInfo seatinfo;
    /**
     * Show start time from the arguments, in the "yyyy-MM-dd hh:mm a" form parsed in onCreateView.
     */
    private String showDate;
    /**
     * Set once the current time reaches 30 minutes before the show; it is passed to SeatTable on
     * every limit refresh.
     */
    private boolean isSeatDisable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hall_type_fragment, null);
        list = new ArrayList<>();
        seatTableView = v.findViewById(R.id.seatView);

        if (getArguments() != null) {
            screenInfo = new Gson().fromJson(getArguments().getString("screenInfo"), ScreenInfo.class);
            // Seat data is read from GridSeatsFragment's static field, not from the arguments, so
            // that field must already be set before this view is created.
            seatinfo = GridSeatsFragment.seatInfo;
            String title = getArguments().getString("currentTitle");
            showDate = getArguments().getString("date");

            // The title chooses the section, ignoring case: "Gold" uses the cabin layout and list,
            // and "Silver" uses the balcony ones.
            if (title.equalsIgnoreCase("Gold")) {
                totalColum = screenInfo.getSeatCategories().getCabinRowColumn().getNumberOfColumns();
                // A null section list leaves list as the empty ArrayList created above.
                if (seatinfo.getCabin() != null) {
                    list = seatinfo.getCabin();
                }
            } else if (title.equalsIgnoreCase("Silver")) {
                totalColum = screenInfo.getSeatCategories().getBalconyRowColumn().getNumberOfColumns();
                if (seatinfo.getBalcony() != null) {
                    list = seatinfo.getBalcony();
                }
            } else if (title.equalsIgnoreCase("Special")) {
            }
        }

        // The hh and a fields mean 12-hour time with an AM/PM marker; Locale.ENGLISH keeps AM/PM
        // parsing independent of the device language.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        try {
            Date date = formatter.parse(showDate);
            System.out.println("Date ->" + date);
            Calendar movieTime = Calendar.getInstance();
            // The cutoff is 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes before the start, so a
            // 7:00 PM show disables seating once the clock passes 6:30 PM.
            movieTime.setTimeInMillis(date.getTime() - 30 * 60 * 1000);
            Calendar currentTime = Calendar.getInstance();

            if (currentTime.getTimeInMillis() > movieTime.getTimeInMillis()) {
                isSeatDisable = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The current count is the total across all three shared selection lists, so the
        // getMaximumSeats limit applies to the whole booking rather than to this section alone.
        seatTableView.setmaxSeatSelected(screenInfo.getMaximumSeats(), GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size(), isSeatDisable);
        seatTableView.zoomView();
        seatTableView.setSeatChecker(new SeatTable.SeatChecker() {
            @Override
            public boolean isValidSeat(int row, int column) {
                return isValid(row, column,totalColum);
            }

            @Override
            public boolean isSold(int row, int column) {
                // The helpers below return true when the status does not match, so each callback
                // negates them; isSold is true exactly when the status equals "sold", ignoring
                // case.
                return !isSoldValid(row, column, totalColum);
            }

            @Override
            public void checked(int row, int column) {
                // Util.getRealPosition gives the index into list for the tapped cell.
                int realPosition = Util.getRealPosition(row, column, totalColum);
                GridSeatsFragment.specialListSeats.add(list.get(realPosition));
                GridSeatsFragment.setTextOnSelectedList();
                // SeatSelect makes every registered subscriber, this fragment included, recompute
                // the seat limit from the new totals. HallSeatCheck then announces the seat under
                // the "Special" type, with its grid position and row width.
                EventBus.getDefault().post(new SeatSelect());
                EventBus.getDefault().post(new HallSeatCheck("Special", row, column, totalColum, list.get(realPosition)));
            }

            @Override
            public void unCheck(int row, int column) {
                int realPosition = Util.getRealPosition(row, column, totalColum);
                // List.remove matches by equals on the object taken from list at the same index,
                // so the entry added in checked is the one dropped.
                GridSeatsFragment.specialListSeats.remove(list.get(realPosition));
                GridSeatsFragment.setTextOnSelectedList();
                EventBus.getDefault().post(new SeatSelect());
                EventBus.getDefault().post(new HallSeatRelease("Special", row, column, totalColum, list.get(realPosition)));
            }

            @Override
            public String[] checkedSeatTxt(int row, int column) {
                return null;
            }

            @Override
            public boolean isUnAvailable(int row, int column) {
                // True exactly when the status is "unavailable"; the reserved and available checks
                // below follow the same negation pattern.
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
        seatTableView.setData(screenInfo.getSeatCategories().getCabinRowColumn().getNumberOfRows(), (screenInfo.getSeatCategories().getCabinRowColumn().getNumberOfColumns()), list, totalColum);
        return v;
    }

    /**
     * A seat is valid when it has a category name.
     */
    public boolean isValid(int row, int column, int totalColumn) {
        // Row-major index: with totalColumn 10, row 2 and column 3 give 2 * 10 + 3 = 23.
        int realposition = row * totalColumn + column;
        return list.get(realposition).getCategoryName() != null;
    }

    /**
     * Returns false when the seat is sold.
     */
    public boolean isSoldValid(int row, int column, int totalColumn) {
        int realposition = row * totalColumn + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("sold");
    }

    private boolean isUnAvailableSeat(int row, int column, int totalColum) {
        int realposition = row * totalColum + column;
        // True unless the status is "unavailable", ignoring case; callers negate the result.
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("unavailable");
    }

    private boolean isReserved(int row, int column, int totalColum) {
        int realposition = row * totalColum + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("reserved");
    }

    private boolean isAvailable(int row, int column, int totalColumn) {
        int realposition = row * totalColumn + column;
        return !list.get(realposition).getSeatStatus().equalsIgnoreCase("available");
    }

    public static HallTypeSpecialFragment newInstance(ScreenInfo screenInfo, SeatInfo seatInfo, String currentTitle, String date) {
        // Only the screen info (as Gson JSON), the title and the date go into the arguments, which
        // are kept when the fragment is re-created.
        HallTypeSpecialFragment hallTypeFragment = new HallTypeSpecialFragment();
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
        // Subscriptions exist only between onStart and onStop, so seat pushes that arrive while
        // the fragment is stopped are not applied to list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getMessage(SeatSelect seatSelect) {
        // Recomputes the selection limit after any section's picks change, since all three shared
        // lists count toward it.
        seatTableView.setmaxSeatSelected(screenInfo.getMaximumSeats(), GridSeatsFragment.cabinListSeats.size()+ GridSeatsFragment.balconyListSeats.size()+ GridSeatsFragment.specialListSeats.size(),isSeatDisable);
    }

    @Subscribe
    public void getMessage(HallSeatUnCheck hallSeatUnCheck) {
        // Events for any type other than "Special" are ignored.
        if (hallSeatUnCheck.getType().equalsIgnoreCase("Special")) {
            seatTableView.setUnchecked(hallSeatUnCheck.getRow(), hallSeatUnCheck.getColumn(), hallSeatUnCheck.getTotalColumn());
        }
    }

    @Subscribe
    public void getMessage(SocketHoldSeat socketHoldSeat) {
        if (socketHoldSeat.getCategory().equalsIgnoreCase("Special")) {
            // realPosition starts at 0, so if no seat name matches, index 0 is the seat updated;
            // with duplicate names, the last match wins.
            int realPosition=0;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketHoldSeat.getSeatname())) {
                        realPosition = i;
                    }
                }
            }

            // The status in list must change as well as the view, so that later SeatChecker
            // queries agree with the repainted cell.
            for (int i = 0; i < list.size(); i++) {
                if (i == realPosition) {
                    list.get(i).setSeatStatus("unavailable");
                }
            }

            // This is the inverse of the row-major index: position 23 with width 10 gives row 23 /
            // 10 = 2 and column 23 - 20 = 3.
            int row = realPosition / totalColum;
            int column = realPosition - (row * totalColum);
            seatTableView.setUnAvailable(row, column, totalColum);
        }
    }

    @Subscribe
    public void getMessage(SocketReleaseSeat socketReleaseSeat) {
        // Same name lookup, status write and single-cell repaint as the hold handler, but the seat
        // becomes "available".
        if (socketReleaseSeat.getCategory().equalsIgnoreCase("Special")) {
            int realPosition=0;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketReleaseSeat.getSeatname())) {
                        realPosition = i;
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                if (i == realPosition) {
                    list.get(i).setSeatStatus("available");
                }
            }

            int row = realPosition / totalColum;
            int column = realPosition - (row * totalColum);
            seatTableView.setAvailable(row, column, totalColum);
        }
    }

    @Subscribe
    public void getMessage(SocketReservedSeat socketReservedSeat) {
        // Same flow as the hold handler, marking the matched seat "reserved".
        if (socketReservedSeat.getCategory().equalsIgnoreCase("Special")) {
            int realPosition=0;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketReservedSeat.getSeatname())) {
                        realPosition = i;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (i == realPosition) {
                    list.get(i).setSeatStatus("reserved");
                }
            }

            int row = realPosition / totalColum;
            int column = realPosition - (row * totalColum);
            seatTableView.setReserved(row, column, totalColum);
        }
    }

    @Subscribe
    public void getMessage(SocketSoldSeat socketSoldSeat) {
        // Same flow as the hold handler, marking the matched seat "sold".
        if (socketSoldSeat.getCategory().equalsIgnoreCase("Special")) {
            int realPosition=0;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSeatName() != null) {
                    if (list.get(i).getSeatName().equals(socketSoldSeat.getSeatname())) {
                        realPosition = i;
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                if (i == realPosition) {
                    list.get(i).setSeatStatus("sold");
                }
            }

            int row = realPosition / totalColum;
            int column = realPosition - (row * totalColum);
            seatTableView.setSold(row, column, totalColum);
        }
    }
}
