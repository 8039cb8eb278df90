/*
 * Parcelable that pairs a version code with a byte payload; the one-argument constructor uses
 * version 1. writeToParcel writes the version as field 1 and the payload as field 2 inside one
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedPayload> CREATOR = new PayloadCreator();
    public final byte[] payload;
    public final int versionCode;

    public VersionedPayload(int versionCode, byte[] payload) {
        this.versionCode = versionCode;
        this.payload = payload;
    }

    public VersionedPayload(byte[] payload) {
        this(1, payload);
    }

    @Override
    public final void writeToParcel(Parcel out, int selfFlags) {
        // The returned start position is passed to finishObjectHeader to close the header after
        // both fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeByteArray(out, 2, this.payload, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
