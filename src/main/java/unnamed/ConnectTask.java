/*
 * A background task that connects a MeasurementManager to its measurement client and then
 * initializes that client. It clears the owner's event list, checks the configuration, and builds
 * the client with a flag that depends on debug mode and on whether the check passed. If no client
 * comes back it logs a warning and stops. Otherwise it works out a priority from two context
 * settings and passes it, with the config values and the bundle, to the client's initialize call.
 * Any exception goes to the owner's error handler and is not rethrown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class ConnectTask extends MeasurementManager.BaseTask {
    public final MeasurementManager owner;

    public final String appId;
    public final String origin;
    public final Context context;
    public final Bundle params;

    public ConnectTask(final MeasurementManager owner, final String appId, final String origin,
        final Context context, final Bundle params) {
        // BaseTask is an inner class of MeasurementManager, so the qualified super call binds this
        // task to owner as its enclosing instance.
        owner.super();
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;

        this.context = context;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            // Each run starts from a fresh, empty event list, whether or not the connection later
            // succeeds.
            MeasurementManager.setEvents(owner, new ArrayList<>());

            final String token;
            final String invalidToken;
            final String appInstanceId;

            // When the check passes, origin becomes the token, appId the invalid token and the
            // owner's tag the app instance id. When it fails, all three are null.
            if (MeasurementManager.checkConfig(owner, appId, origin)) {
                token = origin;
                invalidToken = appId;
                appInstanceId = MeasurementManager.getTag(owner);
            } else {
                token = null;
                invalidToken = null;
                appInstanceId = null;
            }

            MeasurementManager.prepare(context);
            // A non-null invalidToken only happens when checkConfig passed, so the flag is true in
            // debug mode or after a passing check.
            boolean sdkWrapperCallerLogic = MeasurementManager.isDebugMode() || invalidToken != null;

            MeasurementManager.setClient(owner, owner.createClient(context, sdkWrapperCallerLogic));

            // Every later step reads the client back from the owner, so a null client has to end
            // the run here.
            if (MeasurementManager.getClient(owner) == null) {
                Log.w(MeasurementManager.getTag(owner), "Failed to connect to measurement client.");
                return;
            }

            final int prioritySetting1 = MeasurementManager.getFirstValue(context);
            final int prioritySetting2 = MeasurementManager.getSecondValue(context);
            final int priority;
            final boolean disablePrioritization;

            // With the flag set, the larger setting wins. For example, settings 5 and 3 give
            // priority 5 with prioritization disabled, and 2 and 4 give 4 with it enabled.
            if (sdkWrapperCallerLogic) {
                priority = Math.max(prioritySetting1, prioritySetting2);
                disablePrioritization = prioritySetting2 < prioritySetting1;
            } else {
                // Without the flag, a positive first setting is used and disables prioritization.
                // For example, 0 and 7 give priority 7 with it enabled.
                priority = prioritySetting1 > 0 ? prioritySetting1 : prioritySetting2;
                disablePrioritization = prioritySetting1 > 0;
            }

            InitParams initialization = new InitParams(28000L, priority, disablePrioritization,
                appInstanceId, invalidToken, token, params);
            MeasurementManager.getClient(owner).initialize(Wrapper.wrap(context), initialization, timestamp);
        } catch (final Exception exception) {
            // Handle the exception using the owner object.
            MeasurementManager.handleError(owner, exception, true, false);
        }
    }
}
