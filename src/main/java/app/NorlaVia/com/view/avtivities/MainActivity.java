package app.NorlaVia.com.view.avtivities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the pages in a view pager under their tabs, the side menu, and the
 * notification badge. Detail screens open above the pages in flContent and flContent_detail.
 */
public class MainActivity extends BaseActivity {
    public ViewPager viewpager;
    public TextView txtNotification;
    /**
     * The unread count as the backend last gave it.
     */
    public String notificationCount;
    public Socket socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socket = MeroShowsApplication.getSocket();
        txtNotification = (TextView) findViewById(R.id.txt_notification);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        // The fragments read page 1 as my bookings and page 2 as notifications.
        PagesAdapter pages = new PagesAdapter(getSupportFragmentManager());
        pages.addPage(new Fragment(), getString(R.string.movies));
        pages.addPage(new Fragment(), getString(R.string.my_bookings));
        pages.addPage(new Fragment(), getString(R.string.notifications));
        pages.addPage(new Fragment(), getString(R.string.profile));
        pages.addPage(new Fragment(), getString(R.string.events));
        pages.addPage(new Fragment(), getString(R.string.experience));
        pages.addPage(new Fragment(), getString(R.string.history));
        viewpager.setAdapter(pages);
        viewpager.setOffscreenPageLimit(pages.getCount());
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    private static class PagesAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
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
