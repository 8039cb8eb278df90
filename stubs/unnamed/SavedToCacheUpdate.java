// Stand-in for a change to the ads SDK's request event log (not served): carries the request.
package unnamed;

public class SavedToCacheUpdate implements TrackerUpdate {
    public final AdRequestParams request;

    public SavedToCacheUpdate(AdRequestParams request) {
        this.request = request;
    }
}
