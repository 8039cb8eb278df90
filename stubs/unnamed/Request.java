// Stand-in for a request in an image loader's and an ads SDK's request queues (not served).
package unnamed;

public interface Request {
    void touch();

    int getPriority();

    String getKey();

    String getUrl();

    void setSequence(int sequence);

    void onEnqueued();
}
