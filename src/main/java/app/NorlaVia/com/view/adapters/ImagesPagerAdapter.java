/*
 * Pages through a fragment list built by the caller, one page per entry. FragmentStatePagerAdapter
 * drops off-screen pages and calls getItem again when they return; here that hands back the same
 * fragment from the list.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The full-screen image pages, one per image, in list order.
 */
public class ImagesPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public ImagesPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
