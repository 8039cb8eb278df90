// Stand-in for Koush Ion (not served): fetches a URL into a file on a background thread, reports
// progress from that thread and the result on the main thread.
package com.koushikdutta.ion;

import android.os.Handler;
import android.os.Looper;

import com.koushikdutta.async.future.FutureCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Ion {
    private String url;
    private ProgressCallback progress;
    private File target;

    /**
     * The owner is ignored here; Ion ties the request to the given context.
     */
    public static Ion with(Object owner) {
        return new Ion();
    }

    public Ion load(String url) {
        this.url = url;
        return this;
    }

    public Ion progress(ProgressCallback progress) {
        this.progress = progress;
        return this;
    }

    public Ion write(File target) {
        this.target = target;
        return this;
    }

    public void setCallback(FutureCallback<File> callback) {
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
            // On failure the callback still gets the deleted target file; Ion passes null as the
            // result.
            main.post(() -> callback.onCompleted(result, target));
        }).start();
    }
}
