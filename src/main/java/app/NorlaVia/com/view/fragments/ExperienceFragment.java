/*
 * Builds a screen with four category rows and three horizontally scrolling carousels, and fills
 * all three carousels from one adapter over a fixed three-item event list made in getList.
 * onCreateView binds the views through ButterKnife first, then applies fonts, adapters and a scale
 * transform, so setFonts and setRecyclerviewScaleTransform need the bound fields to exist before
 * they run. onDestroyView releases the bindings. A tap on any of the four category rows opens a
 * new ExperienceDetail through the base class's openDetailFragment, using the fragment manager
 * captured in onCreateView.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.util.FontsTypeFace;
import app.NorlaVia.com.view.adapters.FeaturedAdapter;
import app.NorlaVia.com.view.models.EventsResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public class ExperienceFragment extends MasterFragment {

    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the bound view fields; the
     * binding throws if it is unbound a second time.
     */
    Unbinder unbinder;
    @BindView(R.id.lin_tour)
    LinearLayout linTour;
    @BindView(R.id.lin_travels)
    LinearLayout linTravels;
    @BindView(R.id.lin_adventure)
    LinearLayout linAdventure;
    @BindView(R.id.lin_spot)
    LinearLayout linSpot;
    @BindView(R.id.featured_recyclerview)
    DiscreteScrollView featuredRecyclerview;
    @BindView(R.id.popular_recyclerview)
    DiscreteScrollView popularRecyclerview;
    @BindView(R.id.mostvisited_recyclerview)
    DiscreteScrollView mostvisitedRecyclerview;
    @BindView(R.id.txt_tour)
    TextView txtTour;
    @BindView(R.id.txt_travels)
    TextView txtTravels;
    @BindView(R.id.txt_adventure)
    TextView txtAdventure;
    @BindView(R.id.txt_spot)
    TextView txtSpot;
    /**
     * Replaced with a fresh instance on each category tap, so only the most recently opened detail
     * is referenced here.
     */
    private ExperienceDetail experienceDetail;
    private FontsTypeFace fontTypeFace;
    @BindView(R.id.txt_featureHeader)
    TextView txtFeatureHeader;
    @BindView(R.id.txt_popularHeader)
    TextView txtPopularHeader;
    @BindView(R.id.txt_viewmore)
    TextView txtViewmore;
    @BindView(R.id.txt_mostVisitedHeader)
    TextView txtMostVisitedHeader;
    @BindView(R.id.txt_explore)
    TextView txtExplore;
    /**
     * Taken from the host activity in onCreateView, so onViewClicked relies on onCreateView having
     * run first.
     */
    private FragmentManager fragmentManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.experience_layout, container,false);
        // Binding must come before setFonts and the adapter calls below, because they read the
        // bound fields; the returned Unbinder is kept for onDestroyView.
        unbinder= ButterKnife.bind(ExperienceFragment.this,view);
        setFonts();

           // One adapter instance is shared by all three carousels, so they show the same three
           // events and any change to its data appears in all of them at once.
           FeaturedAdapter featuredAdapter = new FeaturedAdapter(getActivity(),getList());
           featuredRecyclerview.setAdapter(featuredAdapter);
           popularRecyclerview.setAdapter(featuredAdapter);
           mostvisitedRecyclerview.setAdapter(featuredAdapter);

        fragmentManager = getActivity().getSupportFragmentManager();

        // Each carousel gets its own transformer, because setRecyclerviewScaleTransform builds a
        // new one on every call.
        setRecyclerviewScaleTransform(featuredRecyclerview);
        setRecyclerviewScaleTransform(popularRecyclerview);
        setRecyclerviewScaleTransform(mostvisitedRecyclerview);



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }
    /**
     * All four cases do the same thing: a new ExperienceDetail is opened under the tag
     * experience_detail, whichever category row was tapped.
     */
    @OnClick({R.id.lin_adventure, R.id.lin_spot, R.id.lin_tour, R.id.lin_travels})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.lin_adventure:
                experienceDetail = new ExperienceDetail();
                openDetailFragment(experienceDetail,fragmentManager,"experience_detail");
                break;
            case R.id.lin_spot:
                experienceDetail = new ExperienceDetail();
                openDetailFragment(experienceDetail,fragmentManager,"experience_detail");
                break;
            case R.id.lin_tour:
                experienceDetail = new ExperienceDetail();
                openDetailFragment(experienceDetail,fragmentManager,"experience_detail");
                break;
            case R.id.lin_travels:
                experienceDetail = new ExperienceDetail();
                openDetailFragment(experienceDetail,fragmentManager,"experience_detail");
                break;
        }
    }

    /**
     * Builds the list from four parallel arrays read at the same index, so they must stay the same
     * length; the loop runs to arrayNames.length, and a shorter sibling array would throw
     * ArrayIndexOutOfBoundsException. With three names it yields three EventsResponse entries, and
     * the first and third share the same drawable.
     */
    public ArrayList<EventsResponse> getList() {
        ArrayList<EventsResponse> eventsResponses = new ArrayList<>();
        String[] arrayNames = {"Dabang - The Tour", "Deep Shrestha Live in Concert", "Prom Night With Aditi Sharma"};
        String[] arrayLocation = {"Tudhikhel ,Kathmandu", "Bansbari ,Kathmandu", "Dhapakhel , Kathmandu"};
        String[] arrayDates = {"Mar 10,2018", "Apr 10,2018", "May 10,2018"};
        int imageArray[] = {R.drawable.event, R.drawable.secondevent, R.drawable.event};

        for (int i = 0; i < arrayNames.length; i++) {
            EventsResponse commonResponse = new EventsResponse();
            commonResponse.name = arrayNames[i];
            commonResponse.location = arrayLocation[i];
            commonResponse.date = arrayDates[i];
            commonResponse.image = imageArray[i];
            eventsResponses.add(commonResponse);
        }

        return eventsResponses;
    }
    /**
     * Applies the bold face to the four category labels and the regular face to the three section
     * headers, the view-more label and the explore label; it must run after binding because every
     * target is a bound field.
     */
    public void setFonts(){
        fontTypeFace= new FontsTypeFace(getActivity());
        fontTypeFace.setTextFontBold(txtTour);
        fontTypeFace.setTextFontBold(txtTravels);
        fontTypeFace.setTextFontBold(txtAdventure);
        fontTypeFace.setTextFontBold(txtSpot);
        fontTypeFace.setTextFont(txtFeatureHeader);
        fontTypeFace.setTextFont(txtPopularHeader);
        fontTypeFace.setTextFont(txtMostVisitedHeader);
        fontTypeFace.setTextFont(txtViewmore);
        fontTypeFace.setTextFont(txtExplore);
    }

    /**
     * The item in focus is drawn at up to 1.05 times its size, and items further from it shrink
     * toward 0.80. Scaling happens around the bottom centre, so the items stay lined up along
     * their base.
     */
    public void setRecyclerviewScaleTransform(DiscreteScrollView recyclerView)
    {
        recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.80f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());


    }
}
