package app.NorlaVia.com.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.NorlaVia.com.view.models.ScreenInfo;
import app.NorlaVia.com.view.models.SeatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The seat map pages of one show, one per seat category, in the order they are added. The pages
 * are made anew when the seats are loaded again, so a new adapter shows the new states.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The pages come only through addFragment; the tab count, seat data and current item given
     * here are not needed for that.
     */
    public ViewPagerAdapter(FragmentManager fm, int tabCount, ScreenInfo screenInfo, SeatInfo seatInfo, int currentItem) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
