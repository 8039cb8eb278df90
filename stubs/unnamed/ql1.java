// Stand-in for an ads SDK signal request (not served) read from a parcel; it carries no fields here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ql1 implements Parcelable {
    public static final Creator<ql1> CREATOR = new Creator<ql1>() {
        @Override
        public ql1 createFromParcel(Parcel in) {
            return new ql1();
        }

        @Override
        public ql1[] newArray(int size) {
            return new ql1[size];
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
