// Stand-in for an ads SDK request-cache listener (not served) that AdRequestLogger implements.
package unnamed;

public interface RequestCacheListener {
    void onCacheHitNotified(boolean succeeded);

    void onPrefetchIntercepted(AdRequestParams request);

    void onCacheKeyReceived(CacheKeyInfo cacheKey);

    void onLoadedFromCache(AdRequestParams request);

    void onCacheLoadFailed();

    void onRequestSaved(AdRequestParams request);

    void onCacheKeyRequested(boolean succeeded);
}
