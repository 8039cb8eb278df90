/*
 * Creates HTTP data sources that share one user agent, timeouts, redirect setting and optional
 * transfer listener. Each source is bound to the request context passed to
 * createDataSourceInternal.
 */
package unnamed;

public final class HttpDataSourceFactory extends HttpSource.BaseFactory {

    public final boolean allowCrossProtocolRedirects;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final TransferListener transferListener;
    public final String userAgent;

    public HttpDataSourceFactory(String userAgent, TransferListener transferListener) {
        // Defaults are 8000 ms to connect, 8000 ms to read, and no redirects that switch between
        // protocols.
        this(userAgent, transferListener, 8000, 8000, false);
    }

    public HttpDataSourceFactory(String userAgent, TransferListener transferListener, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects) {
        // The user agent is checked with Assertions.checkNotEmpty before any field is set.
        Assertions.checkNotEmpty(userAgent);
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    @Override
    public HttpDataSourceImpl createDataSourceInternal(HttpSource.RequestContext requestContext) {
        HttpDataSourceImpl dataSource = new HttpDataSourceImpl(this.userAgent, this.connectTimeoutMs, this.readTimeoutMs, this.allowCrossProtocolRedirects, requestContext);
        // A null listener is allowed and is simply not attached.
        if (this.transferListener != null) {
            dataSource.addTransferListener(this.transferListener);
        }
        return dataSource;
    }
}
