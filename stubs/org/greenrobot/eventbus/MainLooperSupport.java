// Stand-in for the Android half of greenrobot EventBus (not served as a jar): events for MAIN
// subscribers posted off the main thread are delivered through a main-looper Handler.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        Handler handler = new Handler(Looper.getMainLooper());
        // One post per event; EventBus's own poster drains a queue.
        return (subscription, event) -> handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
