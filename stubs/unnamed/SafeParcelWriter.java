// Stand-in for the Play services parcel writer (not served), in a format of its own: an object is
// its byte length, then each field as its id and value; PayloadCreator reads it back.
package unnamed;

import android.os.Parcel;

public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel out) {
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(id);
        out.writeInt(value);
    }

    public static void writeByteArray(Parcel out, int id, byte[] value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        out.writeInt(id);
        out.writeByteArray(value);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
