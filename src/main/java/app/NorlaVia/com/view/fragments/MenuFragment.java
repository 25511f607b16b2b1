/*
 * Handles the navigation menu screen, where every tap first pops the top back-stack entry. Close,
 * History and Home do nothing more than that pop. My Bookings and Support then open their screens
 * through MasterFragment.openDetailFragment. A tag lookup runs before opening, so neither screen
 * is added again while the fragment manager still holds one with that tag.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class MenuFragment extends MasterFragment {

    Unbinder unbinder;
    /**
     * The activity's support fragment manager, cached in onCreateView and used for the tag lookups
     * and for openDetailFragment.
     */
    FragmentManager fragmentManager;

    @BindView(R.id.rel_mybookings)
    RelativeLayout relMybookings;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.rel_support)
    RelativeLayout relSupport;
    @BindView(R.id.rel_supportMain)
    RelativeLayout relSupportMain;
    @BindView(R.id.rel_historyMain)
    RelativeLayout relHistoryMain;
    @BindView(R.id.rel_homeMain)
    RelativeLayout relHomeMain;
    @BindView(R.id.rel_myBookingsMain)
    RelativeLayout relMyBookingsMain;
    @BindView(R.id.icon_close)
    RelativeLayout iconClose;
    @BindView(R.id.rel_home)
    RelativeLayout relHome;
    @BindView(R.id.rel_history)
    RelativeLayout relHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_layout, container, false);
        unbinder = ButterKnife.bind(this, v);

        fragmentManager = getActivity().getSupportFragmentManager();


        return v;
    }

    @OnClick({R.id.icon_close, R.id.rel_historyMain, R.id.rel_homeMain, R.id.rel_myBookingsMain, R.id.rel_supportMain})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.icon_close:
                getActivity().getSupportFragmentManager().popBackStackImmediate();

                break;

            case R.id.rel_historyMain:
                getActivity().getSupportFragmentManager().popBackStackImmediate();


                break;

            case R.id.rel_homeMain:
                getActivity().getSupportFragmentManager().popBackStackImmediate();


                break;

            case R.id.rel_myBookingsMain:
                // The immediate pop runs synchronously, so the fragment manager's state is already
                // updated when the tag lookup below runs.
                getActivity().getSupportFragmentManager().popBackStackImmediate();


                    // My Bookings opens only when no fragment tagged "mybookings" is found, so
                    // repeated taps do not stack duplicates.
                    Fragment mybookings = fragmentManager.findFragmentByTag("mybookings");
                    if (mybookings == null) {
                        Fragment myBookingsFragment = new MyBookingsFragment();
                        openDetailFragment(myBookingsFragment, fragmentManager, "mybookings");
                    }
                break;

            case R.id.rel_supportMain:
                getActivity().getSupportFragmentManager().popBackStackImmediate();

                // Support uses the same guard with the "support" tag.
                Fragment support = fragmentManager.findFragmentByTag("support");
                if (support == null) {
                    Fragment supportFragment = new SupportFragment();
                    openDetailFragment(supportFragment, fragmentManager, "support");
                }
                break;

            default:
                break;
        }
    }
}
