package app.NorlaVia.com.view.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of an experience. icon is a drawable resource id, as in EventsResponse. It travels to
 * the full-screen pager in a parcel.
 */
public class ImagesResponse implements Parcelable {

    public int icon;

    public ImagesResponse() {
    }

    protected ImagesResponse(Parcel in) {
        icon = in.readInt();
    }

    public static final Creator<ImagesResponse> CREATOR = new Creator<ImagesResponse>() {
        @Override
        public ImagesResponse createFromParcel(Parcel in) {
            return new ImagesResponse(in);
        }

        @Override
        public ImagesResponse[] newArray(int size) {
            return new ImagesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
    }
}
