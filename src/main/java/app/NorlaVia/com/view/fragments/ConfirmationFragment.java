/*
 * Shows the booking confirmation screen with two exits. Back pops the top fragment, and the
 * bookings link clears the whole back stack and switches the host's pager.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.view.avtivities.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class ConfirmationFragment extends MasterFragment {


    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.txt_gotomybookings)
    TextView txtGotomybookings;
    @BindView(R.id.lin_header)
    LinearLayout linHeader;
    Unbinder unbinder;
    /**
     * Captured when the view is created and used by the bookings action; the back action looks the
     * manager up again instead.
     */
    private FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.confirmation_layout,container,false);
        unbinder = ButterKnife.bind(this,v);
        fragmentManager = getActivity().getSupportFragmentManager();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is torn down; the unbinder throws if it is called
        // twice.
        unbinder.unbind();
    }

    @OnClick({R.id.back_image, R.id.txt_gotomybookings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.txt_gotomybookings:
                // A null name with the inclusive flag pops every back-stack entry, and the pop is
                // queued rather than immediate. The host must be a MainActivity or the cast fails;
                // after the cast, the pager moves to page index 1.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((MainActivity)getActivity()).viewpager.setCurrentItem(1);
                break;
        }
    }
}
