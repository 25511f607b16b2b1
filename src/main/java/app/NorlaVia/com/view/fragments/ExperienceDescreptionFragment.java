/*
 * Shows event details with two horizontal image strips and opens a full-screen
 * SlidingImageFragment when an image in the first strip is tapped. onCreateView binds the views,
 * builds the items with getList, which also stores them in the list field, and attaches a touch
 * listener. That listener later reads the same list and the activity's fragment manager to open
 * the slider at the tapped position.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.view.adapters.ImagesAdapter;
import app.NorlaVia.com.view.models.ImagesResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

public class ExperienceDescreptionFragment extends MasterFragment {
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_organizer)
    TextView txtOrganizer;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.recyclerview_images)
    RecyclerView recyclerviewImages;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.recyclerview_videos)
    RecyclerView recyclerviewVideos;
    Unbinder unbinder;
    private FragmentManager fragmentManager;
    /**
     * Typed as ArrayList because Bundle.putParcelableArrayList needs one; it is replaced on each
     * getList call, so the slider receives the list of the current view.
     */
    private ArrayList<ImagesResponse> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.experience_descreption_layout, container, false);

        unbinder = ButterKnife.bind(this, v);
        nestedScroll.setNestedScrollingEnabled(true);
        fragmentManager = getActivity().getSupportFragmentManager();

        // Each RecyclerView gets its own LayoutManager, since one manager cannot be attached to
        // two RecyclerViews.
        RecyclerView.LayoutManager imagesLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerviewImages.setLayoutManager(imagesLayout);

        RecyclerView.LayoutManager videosLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerviewVideos.setLayoutManager(videosLayout);

        ImagesAdapter imagesAdapter = new ImagesAdapter(getActivity(), getList());
        recyclerviewImages.setAdapter(imagesAdapter);
        // Both strips share one adapter instance and so show the same four images.
        recyclerviewVideos.setAdapter(imagesAdapter);

        // Only the images strip gets the tap listener; taps on the videos strip open nothing.
        recyclerviewImages.addOnItemTouchListener(onImagesItemTouchListener());

        return v;
    }

    /**
     * Produces four items from the drawable array, in the order event, secondevent, event, event;
     * a new list is built on each call.
     */
    private List<ImagesResponse> getList() {
        list = new ArrayList<>();
        int[] images = {R.drawable.event, R.drawable.secondevent, R.drawable.event, R.drawable.event};

        for (int i = 0; i < images.length; i++) {
            ImagesResponse imagesResponse = new ImagesResponse();
            imagesResponse.icon = images[i];
            list.add(imagesResponse);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private RecyclerView.OnItemTouchListener onImagesItemTouchListener() {
        // The detector returns true only for a completed single tap, so flings and scrolls do not
        // count as taps.
        final GestureDetector mGestureDetector = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }

                });
        return new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Finds the item under the touch point; a touch between items gives null and is
                // ignored.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mGestureDetector.onTouchEvent(e)) {
                    // Layout position of the tapped item, which the slider receives as the image
                    // to show first; for example, the third thumbnail gives 2.
                    int position = rv.getChildLayoutPosition(child);

                    SlidingImageFragment slidingImageFragment = new SlidingImageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("imagelist", list);
                    bundle.putInt("imageposition", position);
                    slidingImageFragment.setArguments(bundle);

                    // Replaces the activity's flContent container and adds the change to the back
                    // stack, so back returns to this screen.
                    fragmentManager.beginTransaction()
                            .replace(R.id.flContent, slidingImageFragment)
                            .addToBackStack(null)
                            .commit();

                }
                // Always returns false so the RecyclerView keeps handling the touch itself and can
                // still scroll.
                return false;
            }

            // Nothing to do here, since touches are never intercepted.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
    }
}
