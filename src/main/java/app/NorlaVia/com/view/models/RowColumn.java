/*
 * Gson fills both counts from hyphenated keys; both are Integer and null when a key is missing, so
 * they need checking before use as sizes.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The size of one seat category's map.
 */
public class RowColumn {

    @SerializedName("number-of-rows")
    @Expose
    private Integer numberOfRows;
    @SerializedName("number-of-columns")
    @Expose
    private Integer numberOfColumns;

    public Integer getNumberOfRows() {
        return numberOfRows;
    }

    public Integer getNumberOfColumns() {
        return numberOfColumns;
    }
}
