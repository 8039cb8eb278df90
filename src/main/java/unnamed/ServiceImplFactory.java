/*
 * Dagger factory that builds a ServiceImpl from a Service2 and an Executor. It is created through
 * create() or its constructor, and each get() call builds a new instance.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceImplFactory implements Factory<Object> {

    public final Provider<Service2> serviceProvider;
    public final Provider<Executor> executorProvider;

    public ServiceImplFactory(Provider<Service2> serviceProvider, Provider<Executor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }

    public static ServiceImplFactory create(Provider<Service2> serviceProvider, Provider<Executor> executorProvider) {
        return new ServiceImplFactory(serviceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every get(), so each ServiceImpl receives whatever values
        // they return at that moment.
        Service2 service = serviceProvider.get();
        Executor executor = executorProvider.get();
        ServiceImpl serviceImpl = new ServiceImpl<>(service, executor);
        Preconditions.checkNotNull(serviceImpl, "Cannot return null from a non-@Nullable @Provides method");
        return serviceImpl;
    }
}
