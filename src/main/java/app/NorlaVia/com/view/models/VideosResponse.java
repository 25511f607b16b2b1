/*
 * Holds a single int in its public video field.
 */
package app.NorlaVia.com.view.models;

public class VideosResponse {

    public int video;
}
