/*
 * Supplies five tabbed pages, each a new fragment, with titles read from string resources. getItem
 * and getPageTitle map the same positions, 0 to 4, so the two must keep the same order and match
 * the count of five returned by getCount.
 */
package app.NorlaVia.com.view.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.fragments.ExperienceAtFragment;
import app.NorlaVia.com.view.fragments.ExperienceDescreptionFragment;
import app.NorlaVia.com.view.fragments.ExperienceGalleryFragment;
import app.NorlaVia.com.view.fragments.ExperienceLocationFragment;
import app.NorlaVia.com.view.fragments.ExperienceTcFragment;

public class ExperiencePagerAdapter extends FragmentPagerAdapter {
    private Context mContext;


    public ExperiencePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {


        // Positions 0 to 3 map to specific fragments, and every other position, including 4,
        // yields ExperienceAtFragment. FragmentPagerAdapter calls this only when it does not
        // already hold a fragment for that position.
        return position == 0 ? new ExperienceGalleryFragment() : position == 1 ? new ExperienceTcFragment() : position == 2 ? new ExperienceDescreptionFragment() : position == 3 ? new ExperienceLocationFragment() : new ExperienceAtFragment();
    }

    @Override
    public int getCount() {
        return 5;
    }

    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.gallery);
            case 1:
                return mContext.getString(R.string.tc);
            case 2:
                return mContext.getString(R.string.descreption);
            case 3:
                return mContext.getString(R.string.location_uppercase);
            case 4:
                return mContext.getString(R.string.at);
            default:
                // Positions outside 0 to 4 get no title; getCount keeps the pager within that
                // range.
                return null;
        }
    }

}
