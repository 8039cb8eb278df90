// Stand-in for a native ad's image (ads SDK, not served): drawable, uri, scale and size.
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class LoadedImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public LoadedImage(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
