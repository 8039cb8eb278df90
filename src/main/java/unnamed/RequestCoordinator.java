/*
 * Contract through which requests ask a coordinator whether they may set an image or report status
 * or clearing, report success or failure, and find the root coordinator.
 */
package unnamed;

public interface RequestCoordinator {

    public enum RequestState {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        /**
         * True only for SUCCESS and FAILED; RUNNING, PAUSED and CLEARED count as not complete.
         */
        public final boolean complete;

        RequestState(boolean isComplete) {
            this.complete = isComplete;
        }

        public boolean isComplete() {
            return this.complete;
        }
    }

    boolean canNotifyCleared(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canSetImage(Request request);

    RequestCoordinator getRoot();

    boolean isAnyResourceSet();

    void onRequestFailed(Request request);

    void onRequestSucceeded(Request request);
}
