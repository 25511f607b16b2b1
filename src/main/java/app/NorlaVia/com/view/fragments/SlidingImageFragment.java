/*
 * Shows a list of images as swipeable pages, starting at a chosen one, with a close button that
 * returns to the previous screen. onCreateView reads the list and start index from the arguments
 * and builds one ViewImageFragment per image from its icon. It then hands these pages to
 * ImagesPagerAdapter and jumps to the start page.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.view.adapters.ImagesPagerAdapter;
import app.NorlaVia.com.view.models.ImagesResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

public class SlidingImageFragment extends MasterFragment {


    Unbinder unbinder;
    @BindView(R.id.viewpager_images)
    ViewPager viewpagerImages;
    /**
     * Filled from the arguments before getFragmentList walks it, so page i shows entry i.
     */
    private ArrayList<ImagesResponse> imagelist;
    @BindView(R.id.icon_close)
    RelativeLayout iconClose;

    public SlidingImageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.sliding_image_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments Bundle must be present; a missing "imageposition" reads as 0.
        int position = getArguments().getInt("imageposition");
        imagelist = getArguments().getParcelableArrayList("imagelist");
        // The pages use the child fragment manager because they live inside this fragment.
        ImagesPagerAdapter imagesPagerAdapter = new ImagesPagerAdapter(getActivity(), getChildFragmentManager(), getFragmentList());
        viewpagerImages.setAdapter(imagesPagerAdapter);
        // The current item is set after the adapter so the pager already has pages to move to.
        viewpagerImages.setCurrentItem(position);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.icon_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
        }
    }

    private ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> list = new ArrayList<>();
        // An empty list gives a pager with no pages.
        for (int i = 0; i < imagelist.size(); i++) {
            list.add(ViewImageFragment.newInstance(imagelist.get(i).icon));
        }
        return list;
    }
}
