package unnamed;

import java.util.concurrent.Executor;

public final class ServiceImplFactory implements BindingFactory {

    public final BindingProvider<Service2> serviceProvider;
    public final BindingProvider<Executor> executorProvider;

    public ServiceImplFactory(BindingProvider<Service2> serviceProvider, BindingProvider<Executor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }

    public static ServiceImplFactory create(BindingProvider<Service2> serviceProvider, BindingProvider<Executor> executorProvider) {
        return new ServiceImplFactory(serviceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Each call queries both providers again, service first, and builds a new ServiceImpl;
        // nothing is cached.
        Service2 service = serviceProvider.get();
        Executor executor = executorProvider.get();
        ServiceImpl serviceImpl = new ServiceImpl<>(service, executor);
        // A freshly constructed object is never null, so this check cannot fail here.
        NullChecks.checkNotNull(serviceImpl, "Cannot return null from a non-@Nullable @Provides method");
        return serviceImpl;
    }
}
