/*
 * Future that waits on a collection of input futures and delegates its own work to a TaskRunner
 * built from the callable and executor. Each input's value is ignored. Interrupt and cancel
 * requests go to that task until the output is done, after which the reference is dropped.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class DelegatingFuture<TaskReturn> extends BaseTaskFuture<Object, TaskReturn> {
    public Task<?> task;

    public DelegatingFuture(ImmutableCollection<? extends ListenableFuture<?>> delegate, boolean allMustSucceed, Executor executor, Callable<TaskReturn> callable) {
        super(delegate, allMustSucceed, false);
        this.task = new TaskRunner(this, callable, executor);
        init();
    }

    // Drops the future's reference to its task; the passed task is not used.
    public static Task clearTask(DelegatingFuture future, Task task) {
        future.task = null;
        return null;
    }

    @Override
    public final void onOutputChanged(int index, @NullableDecl Object input) {
    }

    @Override
    public final void onStateChanged(BaseTaskFuture.State newState) {
        super.onStateChanged(newState);
        // Clearing the task once output is done makes later interrupt and cancel calls no-ops.
        if (newState == BaseTaskFuture.State.OUTPUT_FUTURE_DONE) {
            task = null;
        }
    }

    @Override
    public final void interruptTask() {
        // Reading the field once means a concurrent clear between the null check and the call
        // cannot cause a null dereference.
        Task<?> task = this.task;
        if (task != null) {
            task.interruptTask();
        }
    }

    @Override
    public final void cancelTask() {
        Task<?> task = this.task;
        if (task != null) {
            task.cancel();
        }
    }
}
