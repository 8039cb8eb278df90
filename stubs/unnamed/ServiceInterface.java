// Stand-in for a Play services remote service (not served) that takes a request and a callback.
package unnamed;

public interface ServiceInterface {
    void submit(StatusCallback callback, Object requestData);
}
