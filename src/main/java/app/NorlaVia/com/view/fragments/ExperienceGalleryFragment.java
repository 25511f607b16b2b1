/*
 * Builds a list of four drawable images and shows them in a two-column grid through ImagesAdapter.
 * Single taps on a cell become a SlidingImageFragment that replaces flContent's content and goes
 * on the back stack. The same list object feeds both the adapter and the tap handler, so the
 * position passed on indexes exactly what the grid shows.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.adapters.ImagesAdapter;
import app.NorlaVia.com.view.models.ImagesResponse;

import java.util.ArrayList;

/**
 * The GALLERY tab of ExperienceDetail: the experience's sample images in a grid. A tap opens the
 * full-screen pager at that image, as the images on the description tab do.
 */
public class ExperienceGalleryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.experience_gallery_layout, container, false);
        final ArrayList<ImagesResponse> list = new ArrayList<>();
        // Drawable ids; event appears three times, so the list holds the same picture at positions
        // 0, 2 and 3.
        int[] images = {R.drawable.event, R.drawable.secondevent, R.drawable.event, R.drawable.event};
        for (int image : images) {
            ImagesResponse imagesResponse = new ImagesResponse();
            imagesResponse.icon = image;
            list.add(imagesResponse);
        }
        RecyclerView gallery = v.findViewById(R.id.recyclerview_gallery);
        gallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gallery.setAdapter(new ImagesAdapter(getActivity(), list));

        // The detector only reports whether a touch sequence ends as a single tap. Because
        // onSingleTapUp returns true, onTouchEvent returns true on the up event of a tap and false
        // for scrolls and long presses.
        final GestureDetector taps = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        // Every touch on the grid passes through onInterceptTouchEvent, which always returns
        // false, so scrolling and the item views still receive the events.
        gallery.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // child is null when the touch lands between cells or past the last one, and then
                // no page opens.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Short-circuiting means taps is fed only events that land on a cell.
                if (child != null && taps.onTouchEvent(e)) {
                    SlidingImageFragment slidingImageFragment = new SlidingImageFragment();
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList accepts only lists of Parcelable elements, so
                    // ImagesResponse is one.
                    bundle.putParcelableArrayList("imagelist", list);
                    // The position counts row by row in the two-column grid; for example, the
                    // right cell of the second row gives 3, the fourth image.
                    bundle.putInt("imageposition", rv.getChildLayoutPosition(child));
                    slidingImageFragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.flContent, slidingImageFragment)
                            .addToBackStack(null)
                            .commit();
                }
                return false;
            }
        });
        return v;
    }
}
