/*
 * Shows an event's detail screen. It reads an image resource and a transition name from its
 * arguments so the event image can animate in as a shared element. It also sets up a horizontal
 * list for crew members and opens the booking fragment when the book-ticket row is tapped. Back
 * pops the top fragment at once.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.view.models.EventsResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

public class EventsDetailFragment extends MasterFragment {

    @BindView(R.id.icon_ticket)
    ImageView iconTicket;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.img_event)
    ImageView imageEvent;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_organizer)
    TextView txtOrganizer;
    @BindView(R.id.recyclerview_crews)
    RecyclerView recyclerviewCrews;
    @BindView(R.id.txt_termsconditions)
    TextView txtTermsconditions;
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.txt_bookTicket)
    TextView txtBookTicket;
    @BindView(R.id.rel_bookTicket)
    RelativeLayout relBookTicket;
    Unbinder unbinder;
    FragmentManager fragmentManager;

    /**
     * Marked for Lollipop and later, because setTransitionName on a view exists only from that API
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.events_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The move transition animates the shared image from its place on the previous screen to
        // its place here.
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        txtHeaderTitle.setText(getResources().getString(R.string.detail));
        //Get arguments
        String transitionName = getArguments().getString("transitionName");

        // The fragment needs arguments: without them, the transition-name read just above throws.
        // A missing "img" key gives 0 instead of an error.
        int image=getArguments().getInt("img");

        imageEvent.setImageResource(image);
        // This name must equal the one given to the image in the launching fragment, or the
        // shared-element animation cannot pair the two views.
        imageEvent.setTransitionName(transitionName);

        fragmentManager = getActivity().getSupportFragmentManager();
        // Only the layout manager is set here; this fragment attaches no adapter, so the crew list
        // shows nothing until one is attached.
        RecyclerView.LayoutManager featuredLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerviewCrews.setLayoutManager(featuredLayoutManager);

        // Reads the name back through ViewCompat and logs it at error level under the tag
        // NameTrans.
        String viewTransitionName=ViewCompat.getTransitionName(imageEvent);

        Log.e("NameTrans","TTTThere>>"+viewTransitionName);

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds five sample entries by pairing each name with the image at the same index; the two
     * arrays must stay the same length, since a shorter image array would throw inside the loop.
     */
    public ArrayList<EventsResponse> getList() {
        ArrayList<EventsResponse> eventsResponses = new ArrayList<>();
        String[] arrayNames = new String[]{"Salman Khan", "Sharukh Khan", "Nana Patekar", "Jackline ferfer", "Rock Handson"};
        int[] imageArray = new int[]{R.drawable.event, R.drawable.secondevent, R.drawable.event, R.drawable.event, R.drawable.secondevent};
        for(int i = 0; i<arrayNames.length;i++){
            EventsResponse response = new EventsResponse();
            response.name = arrayNames[i];
            response.image = imageArray[i];
            eventsResponses.add(response);
        }

        return eventsResponses;
    }
    @OnClick({R.id.back_image, R.id.rel_bookTicket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.rel_bookTicket:
                // Each tap creates a new BookTicketFragment and passes it to the inherited
                // openDetailFragment, along with the captured manager and the string "bookticket".
                BookTicketFragment bookTicketFragment=new BookTicketFragment();
                openDetailFragment(bookTicketFragment,fragmentManager,"bookticket");
                break;
        }
    }
}
