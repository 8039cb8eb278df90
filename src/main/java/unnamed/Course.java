/*
 * A course record that can be passed between screens as a Parcelable. The parcel constructor reads
 * the fields in exactly the order writeToParcel writes them: id, name, description, progress,
 * status, type. Adding or moving a field needs the same change in both places.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/** A course of the conversation box, as read from tbl_course. */
@Getter
@Setter
public class Course implements Parcelable {
    private int id;
    private String name;
    private String description;
    private int progress;
    private int status;
    private int type;

    public Course() {
    }

    protected Course(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        progress = in.readInt();
        status = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(progress);
        dest.writeInt(status);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the field Android looks up to rebuild a Course from a Parcel.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
