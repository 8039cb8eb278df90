// Stand-in for Ion's download progress callback (not served).
package com.koushikdutta.ion;

public interface ProgressCallback {
    void onProgress(long downloaded, long total);
}
