// Stand-in for a change to the ads SDK's request event log (not served): carries the cacheKey.
package unnamed;

public class CacheKeyUpdate implements TrackerUpdate {
    public final CacheKeyInfo cacheKey;

    public CacheKeyUpdate(CacheKeyInfo cacheKey) {
        this.cacheKey = cacheKey;
    }
}
