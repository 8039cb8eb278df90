// Stand-in for Guava's aggregate future, which DelegatingFuture extends; Guava's own is not public.
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class BaseTaskFuture<I, O> {
    public final ImmutableCollection<? extends ListenableFuture<?>> futures;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public State state;

    public BaseTaskFuture(ImmutableCollection<? extends ListenableFuture<?>> futures, boolean allMustSucceed, boolean collectsValues) {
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
