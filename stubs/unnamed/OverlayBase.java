// Stand-in for the ads SDK's local/remote fallback call (not served) that AdOverlayTask extends.
package unnamed;

public abstract class OverlayBase {
    public abstract Object loadAdOverlay();

    public abstract Object fetchWithActivity(Responder responder);

    public abstract Object createHandler();
}
