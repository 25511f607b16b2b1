/*
 * Groups a hall's title and location with its list of TimeAvailabilityResponse entries.
 */
package app.NorlaVia.com.view.models;

import java.util.List;

public class MovieTimeResponse {

    public String hallTitle;
    public String hallLocation;
    public List<TimeAvailabilityResponse> timeSequence;
}
