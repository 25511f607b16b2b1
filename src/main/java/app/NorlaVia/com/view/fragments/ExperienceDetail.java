/*
 * Hosts a detail screen with a five-tab TabLayout; the selected tab decides which child fragment
 * fills the detail container. onCreateView adds the tabs, selects the description tab and opens
 * its fragment directly, and only then attaches the tab listener, which creates a new child
 * fragment on each selection. The book-ticket row opens BookTicketFragment through the activity's
 * fragment manager, and the back image pops that manager's back stack.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class ExperienceDetail extends MasterFragment {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.icon_ticket)
    ImageView iconTicket;
    @BindView(R.id.txt_bookTicket)
    TextView txtBookTicket;
    @BindView(R.id.rel_bookTicket)
    RelativeLayout relBookTicket;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    Unbinder unbinder;
    private FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.experience_detail_layout, container, false);


        unbinder = ButterKnife.bind(this, v);

        // The header title is set from code rather than taken from the layout.
        txtHeaderTitle.setText(getResources().getString(R.string.detail));
        fragmentManager = getActivity().getSupportFragmentManager();

        //design the tabs layout
        slidingTabs.addTab(slidingTabs.newTab().setText(mContext.getString(R.string.gallery)));
        // Tab order fixes the positions the listener switches on: 0 gallery, 1 tc, 2 description,
        // 3 location, 4 at. Adding or reordering tabs needs the same change in the switch.
        slidingTabs.addTab(slidingTabs.newTab().setText(mContext.getString(R.string.tc)));
        slidingTabs.addTab(slidingTabs.newTab().setText(mContext.getString(R.string.descreption)));
        slidingTabs.addTab(slidingTabs.newTab().setText(mContext.getString(R.string.location_uppercase)));
        slidingTabs.addTab(slidingTabs.newTab().setText(mContext.getString(R.string.at)));


        // getTabAt(2) is non-null only because at least three tabs were added just above.
        TabLayout.Tab tab = slidingTabs.getTabAt(2);
        // Selected before the listener is added, so no callback fires and the description fragment
        // has to be opened explicitly on the next lines.
        tab.select();
        ExperienceDescreptionFragment experienceDescreptionFragment = new ExperienceDescreptionFragment();
        openFragment(experienceDescreptionFragment);


        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each selection builds a new fragment instead of reusing one, so a tab's state is
                // not kept across switches.
                switch (position) {
                    case 0:
                        ExperienceGalleryFragment experienceGalleryFragment = new ExperienceGalleryFragment();
                        openFragment(experienceGalleryFragment);
                        break;
                    case 1:
                        ExperienceTcFragment experienceTcFragment = new ExperienceTcFragment();
                        openFragment(experienceTcFragment);
                        break;
                    case 2:
                        ExperienceDescreptionFragment experienceDescreptionFragment = new ExperienceDescreptionFragment();
                        openFragment(experienceDescreptionFragment);
                        break;
                    case 3:
                        ExperienceLocationFragment experienceLocationFragment = new ExperienceLocationFragment();
                        openFragment(experienceLocationFragment);
                        break;
                    case 4:
                        ExperienceAtFragment experienceAtFragment = new ExperienceAtFragment();
                        openFragment(experienceAtFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so its fragment is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the book-ticket row; the no-argument overload below handles the back image.
     */
    @OnClick(R.id.rel_bookTicket)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_bookTicket:
                BookTicketFragment bookTicketFragment = new BookTicketFragment();
                // Opened with the activity's fragment manager, so the booking screen is placed
                // outside this fragment's child container.
                openDetailFragment(bookTicketFragment, fragmentManager, "book_ticket_experience");
                break;
        }
    }

    @Override
    public void openFragment(Fragment fragment) {
        fragmentManager = getActivity().getSupportFragmentManager();
        getChildFragmentManager().beginTransaction().replace(R.id.experence_detail_container, fragment).commit();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        // Pops the activity-level back stack at once, returning to the screen that opened this
        // one.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
