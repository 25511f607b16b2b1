package app.NorlaVia.com.view.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One show time of a screen, such as "07:30 PM", and its status ("Lapsed" once it has begun).
 * The parcel holds the time, then the status.
 */
public class ShowTime implements Parcelable {

    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;

    protected ShowTime(Parcel in) {
        time = in.readString();
        status = in.readString();
    }

    public static final Creator<ShowTime> CREATOR = new Creator<ShowTime>() {
        @Override
        public ShowTime createFromParcel(Parcel in) {
            return new ShowTime(in);
        }

        @Override
        public ShowTime[] newArray(int size) {
            return new ShowTime[size];
        }
    };

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(status);
    }
}
