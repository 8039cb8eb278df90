// Stand-in for an SDK service implementation (not served): a service run on an executor.
package unnamed;

import java.util.concurrent.Executor;

public class ServiceImpl<T> {
    public final Service2 service;
    public final Executor executor;

    public ServiceImpl(Service2 service, Executor executor) {
        this.service = service;
        this.executor = executor;
    }
}
