/*
 * Pairs a time string with a type string in public fields.
 */
package app.NorlaVia.com.view.models;

public class TimeAvailabilityResponse {

    public String time;
    public String type;
}
