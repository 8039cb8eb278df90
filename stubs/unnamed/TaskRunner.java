// Stand-in for Guava's combined-future task, which is not public: runs the callable
// on the executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner extends Task<Object> {
    public final DelegatingFuture<?> future;
    public final Callable<?> callable;
    public final Executor executor;
    public Object result;
    public Exception failure;

    public TaskRunner(DelegatingFuture<?> future, Callable<?> callable, Executor executor) {
        this.future = future;
        this.callable = callable;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        runner = Thread.currentThread();
        try {
            // Stores the result or exception but never completes the future, unlike Guava's task.
            result = callable.call();
        } catch (Exception e) {
            failure = e;
        } finally {
            runner = null;
        }
    }
}
