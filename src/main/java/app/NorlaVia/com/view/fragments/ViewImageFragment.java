/*
 * newInstance stores a drawable id in the fragment's arguments. onCreateView inflates the page,
 * binds imagev with ButterKnife and shows that drawable. onDestroyView unbinds, so the field stops
 * holding the destroyed view.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.NorlaVia.com.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One page of the full-screen image pager: the image whose drawable id comes under "image".
 */
public class ViewImageFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and nulled by unbind; it is usable only between
     * those two calls.
     */
    @BindView(R.id.image)
    ImageView imagev;
    Unbinder unbinder;

    /**
     * This factory is what supplies the image argument. A fragment made with the plain constructor
     * has no arguments, so getArguments() returns null and onCreateView throws.
     */
    public static ViewImageFragment newInstance(int image) {
        Bundle args = new Bundle();
        args.putInt("image", image);
        ViewImageFragment fragment = new ViewImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_image_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        imagev.setImageResource(getArguments().getInt("image"));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack; unbinding drops its
        // reference to the old ImageView.
        unbinder.unbind();
    }
}
