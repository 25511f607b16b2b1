/*
 * Sets up seven pages in a ViewPager tied to the tab bar, keeps all of them alive, and marks
 * notifications seen each time the third page is selected. After that it sends a push extra to a
 * movie detail or to the bookings page. It then starts two background calls: one stores the FAQs
 * in supportList, and the other stores the unread count and shows the badge. The public fields
 * stay null until onCreate or the callbacks fill them. Back presses are intercepted while the seat
 * screen is on top of the back stack and seats are held.
 */
package app.NorlaVia.com.view.avtivities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.view.fragments.EventsFragment;
import app.NorlaVia.com.view.fragments.ExperienceFragment;
import app.NorlaVia.com.view.fragments.GridSeatsFragment;
import app.NorlaVia.com.view.fragments.HistoryFragment;
import app.NorlaVia.com.view.fragments.MenuFragment;
import app.NorlaVia.com.view.fragments.MovieDetailFragment;
import app.NorlaVia.com.view.fragments.MovieFragment;
import app.NorlaVia.com.view.fragments.MyBookingsFragment;
import app.NorlaVia.com.view.fragments.NotificationFragment;
import app.NorlaVia.com.view.fragments.ProfileFragment;
import app.NorlaVia.com.view.fragments.SelectSeatsFragment;
import app.NorlaVia.com.view.models.NotificationCountResponse;
import app.NorlaVia.com.view.models.NotificationDecreaseResponse;
import app.NorlaVia.com.view.models.SupportResponse;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The main screen: the pages in a view pager under their tabs, the side menu, and the
 * notification badge. Detail screens open above the pages in flContent and flContent_detail.
 */
public class MainActivity extends BaseActivity {
    public ViewPager viewpager;
    /**
     * Only getNotificationCount makes this visible, and only for a count above zero.
     * notificationSeen hides it.
     */
    public TextView txtNotification;
    /**
     * The unread count as the backend last gave it.
     */
    public String notificationCount;
    public Socket socket;
    /**
     * The FAQs that SupportFragment lists, fetched once when the screen opens.
     */
    public List<SupportResponse.Datum> supportList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application once per creation of this activity.
        socket = MeroShowsApplication.getSocket();
        txtNotification = (TextView) findViewById(R.id.txt_notification);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        // The fragments read page 1 as my bookings and page 2 as notifications.
        PagesAdapter pages = new PagesAdapter(getSupportFragmentManager());
        pages.addPage(new MovieFragment(), getString(R.string.movies));
        pages.addPage(new MyBookingsFragment(), getString(R.string.my_bookings));
        pages.addPage(new NotificationFragment(), getString(R.string.notifications));
        pages.addPage(new ProfileFragment(), getString(R.string.profile));
        pages.addPage(new EventsFragment(), getString(R.string.events));
        pages.addPage(new ExperienceFragment(), getString(R.string.experience));
        pages.addPage(new HistoryFragment(), getString(R.string.history));
        viewpager.setAdapter(pages);
        // A limit equal to the page count (seven) keeps every page created while the user moves
        // between tabs, so no page is destroyed and rebuilt on a switch.
        viewpager.setOffscreenPageLimit(pages.getCount());
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
        // Opening the notifications marks them seen.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 2 is NotificationFragment, the third addPage call. Reordering the addPage
                // calls would break this check and setCurrentItem(1) below.
                if (position == 2) {
                    notificationSeen();
                }
            }
        });

        // A push notification's extras, as SplashActivity forwards them: a movie opens its
        // detail, a booking opens my bookings.
        String type = getIntent().getStringExtra("type");
        // Comparing with the literal first is null-safe, so a normal launch without a "type" extra
        // takes neither branch. The movieId extra goes into the arguments as it is, even if it is
        // absent.
        if ("movie".equals(type)) {
            MovieDetailFragment detail = new MovieDetailFragment();
            Bundle args = new Bundle();
            args.putString("id", getIntent().getStringExtra("movieId"));
            detail.setArguments(args);
            openDetailFragment(detail, getSupportFragmentManager(), "movies");
        } else if ("booking".equals(type)) {
            // Index 1 is MyBookingsFragment.
            viewpager.setCurrentItem(1);
        }

        // The menu's options pop it off the back stack before they act.
        findViewById(R.id.txt_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new MenuFragment(), "menu");
            }
        });
        // Both calls are asynchronous, so either response may arrive first.
        getFaqs();
        getNotificationCount();
    }

    private void getNotificationCount() {
        mApiInterface.notificationCountResponseCall().enqueue(new RetroCustomCallback<NotificationCountResponse>(this, false, this) {
            @Override
            public void onResponseCustom(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {
                // A successful HTTP status is not enough: the body's error flag must also be false
                // before anything changes.
                if (response.isSuccessful() && !response.body().getError()) {
                    // The count is stored even when it is zero. For data 3 the badge shows "3".
                    // For data 0 the badge's visibility is left as it was.
                    notificationCount = String.valueOf(response.body().getData());
                    if (response.body().getData() > 0) {
                        txtNotification.setVisibility(View.VISIBLE);
                        txtNotification.setText(notificationCount);
                    }
                }
            }

            // A failed call leaves the badge and notificationCount unchanged.
            @Override
            public void onFailureCustom(Call<NotificationCountResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Marks the user's notifications seen and hides the badge.
     */
    public void notificationSeen() {
        mApiInterface.notificationDecreaseResponseCall().enqueue(new RetroCustomCallback<NotificationDecreaseResponse>(this, false, this) {
            @Override
            public void onResponseCustom(Call<NotificationDecreaseResponse> call, Response<NotificationDecreaseResponse> response) {
                if (response.isSuccessful() && !response.body().getError()) {
                    // Whatever count the server returns is stored, but the badge is hidden in
                    // every case.
                    notificationCount = String.valueOf(response.body().getData());
                    txtNotification.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureCustom(Call<NotificationDecreaseResponse> call, Throwable t) {
            }
        });
    }

    private void getFaqs() {
        mApiInterface.supportResponseCall().enqueue(new RetroCustomCallback<SupportResponse>(this, false, this) {
            @Override
            public void onResponseCustom(Call<SupportResponse> call, Response<SupportResponse> response) {
                if (response.isSuccessful() && !response.body().getError()) {
                    // Until this succeeds supportList stays null, and a failed call leaves it
                    // null.
                    supportList = response.body().getData();
                }
            }

            @Override
            public void onFailureCustom(Call<SupportResponse> call, Throwable t) {
            }
        });
    }

    /**
     * On the seat screen with seats held, back asks before dropping them, as the screen's own back
     * arrow does.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With an empty back stack this is -1, so the first test fails before getBackStackEntryAt
        // is called.
        int top = fm.getBackStackEntryCount() - 1;
        // The three static seat lists are summed. For example, 0 cabin + 2 balcony + 0 special =
        // 2, which is above zero, so the dialog is shown.
        if (top >= 0 && "select".equals(fm.getBackStackEntryAt(top).getName())
                && GridSeatsFragment.cabinListSeats.size() + GridSeatsFragment.balconyListSeats.size() + GridSeatsFragment.specialListSeats.size() > 0) {
            // super.onBackPressed is not called on this path, so nothing is popped here.
            SelectSeatsFragment.discardSeatselectionDialog(this, this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    /**
     * A static nested class holds no reference to the activity. It keeps two parallel lists in
     * which index i of each describes the same page.
     */
    private static class PagesAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adding to both lists in one call keeps them the same length and aligned.
         */
        void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate. FragmentPagerAdapter asks for it only when
            // no fragment is attached for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
