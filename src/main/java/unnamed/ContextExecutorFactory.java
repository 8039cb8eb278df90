/*
 * Factory that builds a new so2 on every get() call by reading one value from each of its ten fc4
 * providers, in constructor order. Construction only stores the providers, so each get() reads
 * them again, and whether those values are shared or fresh depends on the providers themselves.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ContextExecutorFactory implements sb4 {
    /**
     * Providers are kept unresolved so values are fetched at get() time rather than when this
     * factory is wired together.
     */
    public final fc4<Context> context;
    public final fc4<mo2> monetizerProvider;
    public final fc4<fx3> configProvider;
    public final fc4<ov1> adProvider;
    public final fc4<zza> adMobServiceProvider;
    public final fc4<dr4> clockProvider;
    public final fc4<Executor> executorProvider;
    public final fc4<bl3> schedulerProvider;
    public final fc4<jp2> networkProvider;
    public final fc4<ScheduledExecutorService> scheduledExecutorProvider;

    public ContextExecutorFactory(fc4<Context> context, fc4<mo2> monetizerProvider, fc4<fx3> configProvider,
                                  fc4<ov1> adProvider, fc4<zza> adMobServiceProvider, fc4<dr4> clockProvider,
                                  fc4<Executor> executorProvider, fc4<bl3> schedulerProvider,
                                  fc4<jp2> networkProvider, fc4<ScheduledExecutorService> scheduledExecutorProvider) {
        this.context = context;
        this.monetizerProvider = monetizerProvider;
        this.configProvider = configProvider;
        this.adProvider = adProvider;
        this.adMobServiceProvider = adMobServiceProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkProvider = networkProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
    }

    /**
     * Each call yields a new so2; the argument order here must line up with so2's constructor
     * parameters one for one.
     */
    @Override
    public final Object get() {
        return new so2(this.context.get(), this.monetizerProvider.get(), this.configProvider.get(),
                this.adProvider.get(), this.adMobServiceProvider.get(), this.clockProvider.get(),
                this.executorProvider.get(), this.schedulerProvider.get(), this.networkProvider.get(),
                this.scheduledExecutorProvider.get());
    }
}
