// Stand-in for the image-loading library's resource holder (Glide, not served): holds its data.
package unnamed;

public class Source<T> {
    public final T data;

    public Source(T data) {
        this.data = data;
    }
}
