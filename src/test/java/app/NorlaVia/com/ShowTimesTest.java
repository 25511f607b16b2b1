/*
 * Robolectric test of a movie's show-times screen opened by a guest who is not logged in. The tabs
 * are read as ISO dates for today and the next two days. Screen 1's time buttons for today are
 * listed, and the midnight show that has already begun is checked to be disabled. Tapping an open
 * time shows the login dialog instead of opening the seat screen.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.mainWithMovies;
import static app.NorlaVia.com.Backend.showTimes;
import static app.NorlaVia.com.Backend.time;
import static app.NorlaVia.com.Backend.times;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.NorlaVia.com.view.avtivities.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A movie's show times by date; lapsed times; a guest is asked to log in. */
@RunWith(RobolectricTestRunner.class)
public class ShowTimesTest {

    @Test
    public void showsTimesByDateAndAsksAGuestToLogIn() throws Exception {
        MainActivity main = mainWithMovies();
        Fragment showTimes = showTimes(main, "The Lantern Road");

        TabLayout tabs = showTimes.getView().findViewById(R.id.sliding_tabs);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            dates.add(tabs.getTabAt(i).getText().toString());
        }
        LocalDate today = LocalDate.now();
        // Tab labels are ISO yyyy-MM-dd strings for today and the two following days.
        assertEquals(Arrays.asList(today.toString(), today.plusDays(1).toString(), today.plusDays(2).toString()), dates);

        // today's midnight show has begun: it takes no taps
        RecyclerView screen1 = times(showTimes, 0, "Screen 1");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < screen1.getChildCount(); i++) {
            shown.add(((TextView) screen1.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("12:00 AM", "10:00 AM", "01:30 PM", "06:00 PM", "09:00 PM"), shown);
        // A time earlier than now is shown but disabled.
        assertFalse(time(screen1, "12:00 AM").isEnabled());
        assertEquals(2, times(showTimes, 0, "Screen 2").getChildCount());

        // An evening time tomorrow on Screen 2 is enabled; tapping it as a guest must show the
        // login dialog.
        TextView open = time(times(showTimes, 1, "Screen 2"), "08:00 PM");
        assertTrue(open.isEnabled());
        open.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("To buy/reserve seats you need to login to proceed",
                ((TextView) dialog.findViewById(R.id.txt_confirm)).getText().toString());
        // No "select" fragment is added, so the guest never reaches the seat screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("select"));
    }
}
