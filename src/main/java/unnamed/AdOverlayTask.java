/*
 * Overlay step tied to one activity and its owner: loading shows the "ad_overlay" overlay and
 * yields null, fetching asks the responder for an overlay around the wrapped activity, and
 * handlers come from the owner's helper.
 */
package unnamed;

import android.app.Activity;

public final class AdOverlayTask extends OverlayBase {
    public final Activity activity;
    public final OverlayOwner owner;

    public AdOverlayTask(OverlayOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object loadAdOverlay() {
        OverlayOwner.showOverlay(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object fetchWithActivity(Responder responder) {
        return responder.createAdOverlay(Wrapper.wrap(this.activity));
    }

    @Override
    public final Object createHandler() {
        return OverlayOwner.getHelper(this.owner).create(this.activity);
    }
}
