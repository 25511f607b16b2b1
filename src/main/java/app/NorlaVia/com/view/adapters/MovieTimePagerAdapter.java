package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.NorlaVia.com.view.models.DateWiseDatum;

import java.util.List;

/**
 * The show-time pages of a movie: one page per date, titled with its date. A refresh makes a new
 * adapter, whose pages are made anew.
 */
public class MovieTimePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<DateWiseDatum> dates;

    public MovieTimePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<DateWiseDatum> dates) {
        super(fm);
        this.fragments = fragments;
        this.dates = dates;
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
        return dates.get(position).getDate();
    }
}
