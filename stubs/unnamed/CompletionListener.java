// Stand-in for Google Play services' OnCompleteListener (not served), under the name the code uses.
package unnamed;

public interface CompletionListener<T> {
    void onComplete(Task2<T> task);
}
