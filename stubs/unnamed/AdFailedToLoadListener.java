// Stand-in for an ads SDK event listener (not served) that AdRequestLogger implements.
package unnamed;

public interface AdFailedToLoadListener {
    void onAdFailedToLoad(int errorCode);
}
