/*
 * Plain holder of an event's date, name, location and an int image value.
 */
package app.NorlaVia.com.view.models;

public class EventsResponse {

    public String date;
    public String name;
    public String location;
    public int image;
}
