/*
 * Factory whose get() builds a new eq2 from the current values of its String, am2 and lm2
 * providers, in that order; the providers are read only when get() runs, and create is a static
 * shortcut for the constructor.
 */
package unnamed;

public final class NamedComponentFactory implements sb4 {
    public final fc4<String> stringProvider;
    public final fc4<am2> registryProvider;
    public final fc4<lm2> handlerProvider;

    public NamedComponentFactory(fc4<String> stringProvider, fc4<am2> registryProvider, fc4<lm2> handlerProvider) {
        this.stringProvider = stringProvider;
        this.registryProvider = registryProvider;
        this.handlerProvider = handlerProvider;
    }

    public static NamedComponentFactory create(fc4<String> stringProvider, fc4<am2> registryProvider,
                                               fc4<lm2> handlerProvider) {
        return new NamedComponentFactory(stringProvider, registryProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        return new eq2(this.stringProvider.get(), this.registryProvider.get(), this.handlerProvider.get());
    }
}
