/*
 * Plain public fields for a movie's int image, name, genre, duration and viewer.
 */
package app.NorlaVia.com.view.models;

public class MoviesResponse {

    public int image;
    public String name;
    public String genre;
    public String duration;
    public String viewer;
}
