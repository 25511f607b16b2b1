/*
 * Carries one date string and its list of ScreenDatum entries, which Gson fills from "date" and
 * "screen-data". It can pass between Android components as a Parcelable. writeToParcel writes the
 * date, then a presence byte, then the list. The Parcel constructor, reached through CREATOR, must
 * read them back in exactly that order.
 */
package app.NorlaVia.com.view.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DateWiseDatum implements Parcelable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("screen-data")
    @Expose
    private List<ScreenDatum> screenData = null;

    protected DateWiseDatum(Parcel in) {
        date = in.readString();
        // A 0x01 flag means a list follows, and any other byte leaves screenData null. A null list
        // therefore comes back as null rather than as an empty list.
        if (in.readByte() == 0x01) {
            screenData = new ArrayList<ScreenDatum>();
            // readList fills the new list, using ScreenDatum's class loader to resolve each
            // element's type.
            in.readList(screenData, ScreenDatum.class.getClassLoader());
        } else {
            screenData = null;
        }
    }

    public static final Creator<DateWiseDatum> CREATOR = new Creator<DateWiseDatum>() {
        @Override
        public DateWiseDatum createFromParcel(Parcel in) {
            return new DateWiseDatum(in);
        }

        @Override
        public DateWiseDatum[] newArray(int size) {
            return new DateWiseDatum[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ScreenDatum> getScreenData() {
        return screenData;
    }

    public void setScreenData(List<ScreenDatum> screenData) {
        this.screenData = screenData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // Writes 0x00 for a null list, or 0x01 followed by the list, which matches the check in
        // the Parcel constructor.
        if (screenData == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(screenData);
        }
    }
}
