/*
 * A plain data object with Lombok-generated getters and setters, written to a Parcel so it can be
 * passed between screens.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/** A category of a course, as read from tbl_category. */
@Getter
@Setter
public class Category implements Parcelable {
    private int id;
    private String name;
    private String description;
    private int progress;
    private int status;
    private int type;

    public Category() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (id, name, description,
     * progress, status, type); adding or reordering a field must change both places together.
     */
    protected Category(Parcel in) {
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
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this creator to rebuild categories and arrays of them from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
