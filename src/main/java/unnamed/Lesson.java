/*
 * A lesson record passed between screens as a Parcelable. The parcel constructor and writeToParcel
 * share one fixed field order, and the boolean travels as an int. getVi_ and getMp3 are second
 * names for the name and url values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * A lesson, as read from tbl_lesson. status is how many of its three steps are done; url is the
 * file name of its audio.
 */
@Getter
@Setter
public class Lesson implements Parcelable {
    private int id;
    private int level;
    private int duration;
    private String name;
    private String title;
    private String description;
    private int order;
    private float progress;
    private int favorite;
    private String url;
    private int type;
    private int status;
    private int categoryId;
    private boolean playing;

    public Lesson() {
    }

    protected Lesson(Parcel in) {
        // Fields are read in the order writeToParcel writes them; a field added to one method but
        // not the other shifts every later value.
        id = in.readInt();
        level = in.readInt();
        duration = in.readInt();
        name = in.readString();
        title = in.readString();
        description = in.readString();
        order = in.readInt();
        progress = in.readFloat();
        favorite = in.readInt();
        url = in.readString();
        type = in.readInt();
        status = in.readInt();
        categoryId = in.readInt();
        // Only 1 reads back as true, matching the 1 or 0 that writeToParcel writes.
        playing = in.readInt() == 1;
    }

    /** The lesson's Vietnamese name. */
    public String getVi_() {
        // Returns the name field, the same value getName gives.
        return name;
    }

    /** The file name of the lesson's audio. */
    public String getMp3() {
        // Returns url, the same value getUrl gives.
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeInt(duration);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(order);
        dest.writeFloat(progress);
        dest.writeInt(favorite);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(categoryId);
        dest.writeInt(playing ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a Lesson from a Parcel.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
