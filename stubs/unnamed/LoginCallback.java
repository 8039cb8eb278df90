// Stand-in for the Facebook SDK's FacebookCallback (not served), under the name the code uses.
package unnamed;

public interface LoginCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(LoginError error);
}
