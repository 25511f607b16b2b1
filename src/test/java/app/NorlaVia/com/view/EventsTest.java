/*
 * Drives MainActivity's events page (pager item 4) and experiences page (item 5) with clicks and
 * synthetic touches. What opened is then found by fragment tag or container id in the activity's
 * fragment manager. Tab pages of the experience detail live in that detail's child manager
 * instead. Images are checked by the resource id their drawable came from. Each full-screen image
 * pager is closed again after it is checked, so later steps start from the detail screen.
 */
package app.NorlaVia.com.view;

import static app.NorlaVia.com.Backend.click;
import static app.NorlaVia.com.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.BookTicketFragment;
import app.NorlaVia.com.view.fragments.EventsDetailFragment;
import app.NorlaVia.com.view.fragments.ExperienceAtFragment;
import app.NorlaVia.com.view.fragments.ExperienceDescreptionFragment;
import app.NorlaVia.com.view.fragments.ExperienceDetail;
import app.NorlaVia.com.view.fragments.ExperienceGalleryFragment;
import app.NorlaVia.com.view.fragments.ExperienceLocationFragment;
import app.NorlaVia.com.view.fragments.ExperienceTcFragment;
import app.NorlaVia.com.view.fragments.SlidingImageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Events and experiences, MainActivity's pages 4 and 5, with the sample data they hold. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * A new activity is built before every test, so fragments added by one test never carry into
     * the next.
     */
    private MainActivity main;

    @Before
    public void launch() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private Fragment tagged(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Tab pages are added to the detail fragment's child manager, so a tag lookup on the activity
     * cannot see them; this throws if no detail is open.
     */
    private Fragment tabPage() {
        return tagged("experience_detail").getChildFragmentManager().findFragmentById(R.id.experence_detail_container);
    }

    /**
     * Robolectric's shadow remembers which drawable resource the image was inflated from, so tests
     * compare it directly with R.drawable ids.
     */
    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Taps the list's item at this position with a finger, as its touch listener reads taps. */
    private static void tap(RecyclerView list, int position) {
        // This is the index among laid-out children, which matches the adapter position only while
        // the list is at its top.
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // Both events share one down time, and the up comes 50 ms later, far below the platform's
        // long-press timeout, so the press counts as a short tap.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets anything the touch listener posted, such as a fragment
        // transaction, happen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the experience detail with a category tile. */
    private View openExperience(int tile) {
        // The category tiles are on page 5, so the pager is moved there before a tile is clicked.
        main.viewpager.setCurrentItem(5);
        click(main.findViewById(tile));
        assertTrue(tagged("experience_detail") instanceof ExperienceDetail);
        return tagged("experience_detail").getView();
    }

    private void chooseTab(View detail, int tab) {
        // The tab strip's first child holds the tab views in order, so the tab argument is a plain
        // position: 0 gallery through 4.
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(tab));
    }

    /** The full-screen pager opened by a tap on an image: it shows the tapped image, and closes. */
    private void assertPagerAt(int position, int image) {
        // Image pagers are added to flContent, separate from flContent_detail where the detail
        // screens go.
        Fragment pager = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(pager instanceof SlidingImageFragment);
        // drawn above the detail screen it opens from
        ViewGroup root = (ViewGroup) main.findViewById(R.id.flContent).getParent();
        // A ViewGroup draws later children over earlier ones, so a higher index for flContent
        // means the pager covers the detail.
        assertTrue(root.indexOfChild(main.findViewById(R.id.flContent)) > root.indexOfChild(main.findViewById(R.id.flContent_detail)));
        ViewPager pages = pager.getView().findViewById(R.id.viewpager_images);
        assertEquals(position, pages.getCurrentItem());
        View page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(position).getView();
        assertEquals(image, drawn((ImageView) page.findViewById(R.id.image)));
        click(pager.getView().findViewById(R.id.icon_close));
        // Close has to remove the pager fragment entirely, not just hide it.
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.flContent));
    }

    @Test
    public void eventsListOpensDetailAndTicketBooking() throws Exception {
        // Only three sample events exist, so every card is laid out and the child loop reads all
        // of them in list order.
        main.viewpager.setCurrentItem(4);
        RecyclerView events = main.findViewById(R.id.recylerview_events);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < events.getChildCount(); i++) {
            names.add(text(events.getChildAt(i), R.id.txt_eventName));
        }
        assertEquals(Arrays.asList("Dabang - The Tour", "Deep Shrestha Live in Concert", "Prom Night With Aditi Sharma"), names);
        // Location and date texts carry a leading bullet character, and card 1 is the second
        // event.
        assertEquals("\u2022 Bansbari ,Kathmandu", text(events.getChildAt(1), R.id.txt_eventLocation));
        assertEquals("\u2022 Apr 10,2018", text(events.getChildAt(1), R.id.txt_eventDate));

        // the coming-soon tab moves the underline
        click(main.findViewById(R.id.linear_comingSoon));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_comingSoon).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_nowShowing).getVisibility());

        // a card opens the detail with its image; its ticket button opens the booking
        click(events.getChildAt(1).findViewById(R.id.rel_event));
        Fragment detail = tagged("movies");
        assertTrue(detail instanceof EventsDetailFragment);
        assertEquals(R.drawable.secondevent, drawn((ImageView) detail.getView().findViewById(R.id.img_event)));
        assertEquals("Detail", text(detail.getView(), R.id.txt_header_title));
        click(detail.getView().findViewById(R.id.rel_bookTicket));
        Fragment booking = tagged("bookticket");
        assertTrue(booking instanceof BookTicketFragment);
        // Backing out of the booking and then the detail must leave no "movies" fragment behind.
        click(booking.getView().findViewById(R.id.back_image));
        click(detail.getView().findViewById(R.id.back_image));
        assertEquals(null, tagged("movies"));

        // the card's own ticket button opens the booking too
        click(events.getChildAt(0).findViewById(R.id.rel_ticket));
        assertTrue(tagged("bookticket") instanceof BookTicketFragment);
    }

    @Test
    public void experienceTilesOpenTheDetailAndItsTabs() throws Exception {
        main.viewpager.setCurrentItem(5);
        RecyclerView featured = main.findViewById(R.id.featured_recyclerview);
        // The featured and most-visited lists hold the same sample titles in a different order, so
        // each list is checked at its own position.
        assertEquals("Deep Shrestha Live in Concert", text(featured.getChildAt(1), R.id.txt_feature));
        RecyclerView mostVisited = main.findViewById(R.id.mostvisited_recyclerview);
        assertEquals("Dabang - The Tour", text(mostVisited.getChildAt(0), R.id.txt_feature));

        // Each of these three tiles must open the detail, and its back button must remove both the
        // detail and its tab page.
        for (int tile : new int[]{R.id.lin_tour, R.id.lin_travels, R.id.lin_adventure}) {
            View detail = openExperience(tile);
            click(detail.findViewById(R.id.back_image));
            assertEquals(null, tagged("experience_detail"));
            // its tab page went with it
            assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.experence_detail_container));
        }

        View detail = openExperience(R.id.lin_spot);
        // the description tab is chosen first
        assertTrue(tabPage() instanceof ExperienceDescreptionFragment);
        RecyclerView images = tabPage().getView().findViewById(R.id.recyclerview_images);
        // The description tab of this detail lists four images.
        assertEquals(4, images.getAdapter().getItemCount());

        // Both arrays are indexed by tab position; a null text means that tab has no txt_tab_text
        // to compare.
        Class<?>[] pages = {ExperienceGalleryFragment.class, ExperienceTcFragment.class,
                ExperienceDescreptionFragment.class, ExperienceLocationFragment.class, ExperienceAtFragment.class};
        String[] texts = {null, "Tickets are valid only for the date shown. They cannot be refunded or exchanged.", null,
                "Tudhikhel, Kathmandu", "Live music, food stalls and a night market."};
        // The order 0, 1, 3, 4, 2 visits every tab and ends on description, the tab shown first,
        // so returning to the initial tab is covered.
        for (int tab : new int[]{0, 1, 3, 4, 2}) {
            chooseTab(detail, tab);
            assertEquals(pages[tab], tabPage().getClass());
            if (texts[tab] != null) {
                assertEquals(texts[tab], text(tabPage().getView(), R.id.txt_tab_text));
            }
        }

        // Experience booking uses its own tag, distinct from the "bookticket" tag used for events.
        click(detail.findViewById(R.id.rel_bookTicket));
        assertTrue(tagged("book_ticket_experience") instanceof BookTicketFragment);
    }

    @Test
    public void imagesOpenTheFullScreenPagerAtTheTappedImage() throws Exception {
        View detail = openExperience(R.id.lin_tour);
        // The description tab opens first, so its image list is tapped at position 2, and the
        // pager must open on page 2 showing R.drawable.event.
        tap((RecyclerView) tabPage().getView().findViewById(R.id.recyclerview_images), 2);
        assertPagerAt(2, R.drawable.event);

        chooseTab(detail, 0);
        // Tab 0 is the gallery; its four images are all laid out, so child 1 is also adapter
        // position 1.
        RecyclerView gallery = tabPage().getView().findViewById(R.id.recyclerview_gallery);
        assertEquals(4, gallery.getChildCount());
        tap(gallery, 1);
        assertPagerAt(1, R.drawable.secondevent);
    }
}
