/*
 * Inflates experience_tab_layout and fills its txt_tab_text view with the experience_tc string,
 * the same layout and view the location tab fills with its own string.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.R;

/**
 * The T&C tab of ExperienceDetail: the experience's terms and conditions as text.
 */
public class ExperienceTcFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.experience_tab_layout, container, false);
        ((TextView) v.findViewById(R.id.txt_tab_text)).setText(R.string.experience_tc);
        return v;
    }
}
