/*
 * Pairs an image string with a name string in public fields.
 */
package app.NorlaVia.com.view.models;

public class SeatStatusModel {

    public String image;
    public String name;
}
