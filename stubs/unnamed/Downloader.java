// Stand-in for Koush Ion (not served), under the name the app calls: fetches a URL into a file on a
// background thread, reports progress from that thread and the result on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public interface ProgressCallback {
        void onProgress(long downloaded, long total);
    }

    public interface FutureCallback {
        void onCompleted(Exception e, File result);
    }

    private String url;
    private ProgressCallback progress;
    private File target;

    public static Downloader with(Object owner) {
        return new Downloader();
    }

    public Downloader load(String url) {
        this.url = url;
        return this;
    }

    public Downloader onProgress(ProgressCallback progress) {
        this.progress = progress;
        return this;
    }

    public Downloader into(File target) {
        this.target = target;
        return this;
    }

    public void whenDone(FutureCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progress != null && total > 0) progress.onProgress(done, total);
                    }
                }
            } catch (Exception e) {
                error = e;
                target.delete();
            }
            Exception result = error;
            main.post(() -> callback.onCompleted(result, target));
        }).start();
    }
}
