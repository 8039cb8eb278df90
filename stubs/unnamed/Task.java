// Stand-in for Guava's interruptible task, which is not public.
package unnamed;

public abstract class Task<T> implements Runnable {
    public volatile Thread runner;
    public volatile boolean cancelled;

    public void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
