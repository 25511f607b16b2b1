/*
 * Describes one screen's showings for a movie: screen id and name, movie id, and a list of
 * ShowTime entries, mapped by Gson from hyphenated JSON keys. It implements Parcelable so it can
 * be written inside DateWiseDatum's screenData list. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: id flag and id, name, movie id, list flag and list.
 */
package app.NorlaVia.com.view.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScreenDatum implements Parcelable {

    @SerializedName("screen-id")
    @Expose
    private Integer screenId;
    @SerializedName("screen-name")
    @Expose
    private String screenName;
    @SerializedName("movie-id")
    @Expose
    private String movieId;
    @SerializedName("show-times")
    @Expose
    private List<ShowTime> showTimes = null;

    protected ScreenDatum(Parcel in) {
        // A flag byte comes before the boxed screenId. A 0 flag means null and no int follows; any
        // other flag means the next int is the id. For id 5 the parcel holds 0x01, then 5.
        if (in.readByte() == 0) {
            screenId = null;
        } else {
            screenId = in.readInt();
        }
        screenName = in.readString();
        movieId = in.readString();
        if (in.readByte() == 0x01) {
            showTimes = new ArrayList<ShowTime>();
            // readList appends into the fresh list, using ShowTime's class loader to resolve each
            // element's type.
            in.readList(showTimes, ShowTime.class.getClassLoader());
        } else {
            showTimes = null;
        }
    }

    public static final Creator<ScreenDatum> CREATOR = new Creator<ScreenDatum>() {
        @Override
        public ScreenDatum createFromParcel(Parcel in) {
            return new ScreenDatum(in);
        }

        @Override
        public ScreenDatum[] newArray(int size) {
            return new ScreenDatum[size];
        }
    };

    public Integer getScreenId() {
        return screenId;
    }

    public void setScreenId(Integer screenId) {
        this.screenId = screenId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public List<ShowTime> getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(List<ShowTime> showTimes) {
        this.showTimes = showTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null Integer in writeInt would throw, so a null screenId writes only the 0x00
        // flag.
        if (screenId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(screenId);
        }
        dest.writeString(screenName);
        dest.writeString(movieId);
        // Uses the same flag scheme as screenId, so a null showTimes list is restored as null and
        // not as empty.
        if (showTimes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(showTimes);
        }
    }
}
