// Stand-in for the Play services parcel reader of VersionedPayload (not served): reads what
// SafeParcelWriter wrote.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PayloadCreator implements Parcelable.Creator<VersionedPayload> {
    @Override
    public VersionedPayload createFromParcel(Parcel in) {
        int end = in.readInt() + in.dataPosition();
        int versionCode = 0;
        byte[] payload = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            if (id == 1) {
                versionCode = in.readInt();
            } else {
                payload = in.createByteArray();
            }
        }
        return new VersionedPayload(versionCode, payload);
    }

    @Override
    public VersionedPayload[] newArray(int size) {
        return new VersionedPayload[size];
    }
}
