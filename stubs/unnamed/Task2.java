// Stand-in for Google Play services' Task (not served), under the name the code uses: a task that
// is already complete, with a result or an exception; a listener hears of it when it is added.
package unnamed;

import android.app.Activity;

public class Task2<T> {
    private final T result;
    private final Exception exception;

    private Task2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task2<T> forResult(T result) {
        return new Task2<>(result, null);
    }

    public static <T> Task2<T> forException(Exception exception) {
        return new Task2<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (exception == null) return result;
        if (type.isInstance(exception)) throw type.cast(exception);
        throw new IllegalStateException(exception);
    }

    public Task2<T> addOnCompleteListener(CompletionListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task2<T> addOnCompleteListener(Activity activity, CompletionListener<T> listener) {
        return addOnCompleteListener(listener);
    }
}
