/*
 * Turns ad lifecycle and cache callbacks into records on one shared EventTracker. The constructor
 * logs the request, and the prefetch flag when prefetch info is given. After that, most callbacks
 * map to a single event type, and the cache callbacks also apply an update object built from their
 * argument. The click flag is the only mutable state, and it is read and written under the
 * instance lock.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class AdRequestLogger implements AdClickListener, AdFailedToLoadListener, AdImpressionListener, AdLoadedListener, SignalListener, RequestCacheListener {
    /**
     * Shared tracker that every callback writes to. The cache callbacks pass their update objects
     * to it before logging.
     */
    public final EventTracker logger;
    /**
     * Set by the first onAdClicked and never cleared, so every later click on this instance counts
     * as subsequent.
     */
    @GuardedBy("this")
    public boolean firstClickSeen = false;

    /**
     * AD_REQUEST is logged on construction, before any callback can fire. The prefetch info is
     * only tested for null, never stored.
     */
    public AdRequestLogger(EventTracker logger, @Nullable PrefetchInfo prefetchInfo) {
        this.logger = logger;
        logger.logEvent(AdEventType.AD_REQUEST);
        if (prefetchInfo != null) {
            logger.logEvent(AdEventType.REQUEST_IS_PREFETCH);
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventType eventType;
        // The check and the set happen under one lock, so two concurrent clicks cannot both be
        // logged as the first. For example, call one logs AD_FIRST_CLICK and sets the flag, and
        // call two logs AD_SUBSEQUENT_CLICK.
        synchronized (this) {
            if (this.firstClickSeen) {
                eventType = AdEventType.AD_SUBSEQUENT_CLICK;
            } else {
                eventType = AdEventType.AD_FIRST_CLICK;
                this.firstClickSeen = true;
            }
            this.logger.logEvent(eventType);
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this) {
            this.logger.logEvent(AdEventType.AD_IMPRESSION);
        }
    }

    @Override
    public final void onAdLoaded() {
        this.logger.logEvent(AdEventType.AD_LOADED);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AdEventType eventType;
        // Codes 1 to 7 each get their own failure event. Any other code, including 0 or a
        // negative, falls back to the generic AD_FAILED_TO_LOAD; for example, 3 logs
        // AD_FAILED_TO_LOAD_NO_FILL and 9 logs AD_FAILED_TO_LOAD.
        switch (errorCode) {
            case 1:
                eventType = AdEventType.AD_FAILED_TO_LOAD_INVALID_REQUEST;
                break;
            case 2:
                eventType = AdEventType.AD_FAILED_TO_LOAD_NETWORK_ERROR;
                break;
            case 3:
                eventType = AdEventType.AD_FAILED_TO_LOAD_NO_FILL;
                break;
            case 4:
                eventType = AdEventType.AD_FAILED_TO_LOAD_TIMEOUT;
                break;
            case 5:
                eventType = AdEventType.AD_FAILED_TO_LOAD_CANCELLED;
                break;
            case 6:
                eventType = AdEventType.AD_FAILED_TO_LOAD_NO_ERROR;
                break;
            case 7:
                eventType = AdEventType.AD_FAILED_TO_LOAD_NOT_FOUND;
                break;
            default:
                eventType = AdEventType.AD_FAILED_TO_LOAD;
                break;
        }
        this.logger.logEvent(eventType);
    }

    @Override
    public final void onCacheHitNotified(boolean succeeded) {
        this.logger.logEvent(succeeded ? AdEventType.NOTIFIED_CACHE_HIT_TO_SERVICE_SUCCEEDED : AdEventType.NOTIFIED_CACHE_HIT_TO_SERVICE_FAILED);
    }

    @Override
    public final void onPrefetchIntercepted(AdRequestParams request) {
        // The request is applied to the tracker before the event is logged, the same order
        // onLoadedFromCache and onRequestSaved use.
        this.logger.apply(new PrefetchInterceptedUpdate(request));
        this.logger.logEvent(AdEventType.REQUEST_PREFETCH_INTERCEPTED);
    }

    @Override
    public final void onCacheKeyReceived(CacheKeyInfo cacheKey) {
        // Only updates the tracker with the key; no event is logged for receiving it.
        this.logger.apply(new CacheKeyUpdate(cacheKey));
    }

    @Override
    public final void onLoadedFromCache(AdRequestParams request) {
        this.logger.apply(new LoadedFromCacheUpdate(request));
        this.logger.logEvent(AdEventType.REQUEST_LOADED_FROM_CACHE);
    }

    @Override
    public final void onCacheLoadFailed() {
        this.logger.logEvent(AdEventType.REQUEST_FAILED_TO_LOAD_FROM_CACHE);
    }

    @Override
    public final void onRequestSaved(AdRequestParams request) {
        this.logger.apply(new SavedToCacheUpdate(request));
        this.logger.logEvent(AdEventType.REQUEST_SAVED_TO_CACHE);
    }

    @Override
    public final void onCacheKeyRequested(boolean succeeded) {
        this.logger.logEvent(succeeded ? AdEventType.REQUESTED_CACHE_KEY_FROM_SERVICE_SUCCEEDED : AdEventType.REQUESTED_CACHE_KEY_FROM_SERVICE_FAILED);
    }

    /**
     * Signals are accepted, but nothing is logged or stored for them.
     */
    @Override
    public final void onSignalReceived(SignalData signal) {
    }
}
