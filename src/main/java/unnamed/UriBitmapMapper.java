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
        String uri = this.uri;
        double scale = this.scale;
        int width = this.width;
        int height = this.height;
        Bitmap bitmap = (Bitmap) o;
        return new LoadedImage(new BitmapDrawable(Resources.getSystem(), bitmap), Uri.parse(uri), scale, width, height);
    }
}
