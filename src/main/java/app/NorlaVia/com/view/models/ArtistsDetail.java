/*
 * Gson fills name and thumb from JSON keys of the same names. There are no setters, so the values
 * come only from deserialization.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cast member: name and picture.
 */
public class ArtistsDetail {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumb")
    @Expose
    private String thumb;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
