// Stand-in for an ads SDK signal request (not served) read from a parcel; it carries no fields here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class gr1 implements Parcelable {
    public static final Creator<gr1> CREATOR = new Creator<gr1>() {
        @Override
        public gr1 createFromParcel(Parcel in) {
            return new gr1();
        }

        @Override
        public gr1[] newArray(int size) {
            return new gr1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
