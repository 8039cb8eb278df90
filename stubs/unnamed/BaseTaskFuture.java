// Stand-in for a concurrency library's aggregate future (Guava, not served) that DelegatingFuture
// extends.
package unnamed;

public abstract class BaseTaskFuture<I, O> {
    public final FutureList<? extends AsyncResult<?>> futures;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public State state;

    public BaseTaskFuture(FutureList<? extends AsyncResult<?>> futures, boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    // The input futures are not watched here.
    public void init() {
    }

    public abstract void onOutputChanged(int index, Object input);

    public void onStateChanged(State newState) {
        state = newState;
    }

    public abstract void interruptTask();

    public abstract void cancelTask();

    public enum State {
        OUTPUT_FUTURE_DONE
    }
}
