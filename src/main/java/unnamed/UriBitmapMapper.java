/*
 * A Func1 mapping function that turns a Bitmap into a LoadedImage, adding the uri, scale and size
 * it was built with.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class UriBitmapMapper implements Func1 {
    public final String uri;
    public final double scale;
    public final int width;
    public final int height;

    public UriBitmapMapper(String uri, double scale, int width, int height) {
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object call(Object o) {
        // Any input that is not a Bitmap throws ClassCastException. The drawable uses the system
        // Resources, and the stored string is parsed into a Uri on every call.
        return new LoadedImage(new BitmapDrawable(Resources.getSystem(), (Bitmap) o), Uri.parse(this.uri), this.scale, this.width, this.height);
    }
}
