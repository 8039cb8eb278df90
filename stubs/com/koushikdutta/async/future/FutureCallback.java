// Stand-in for AndroidAsync's FutureCallback, through which Ion hands on a result (not served).
package com.koushikdutta.async.future;

public interface FutureCallback<T> {
    void onCompleted(Exception e, T result);
}
