/*
 * Factory whose get() wraps the provider's current set in a new to3; create is a static shortcut
 * for the constructor.
 */
package unnamed;

import java.util.Set;

public final class ContextSetFactory implements sb4 {
    public final fc4<Set<di2<bp3>>> providers;

    public ContextSetFactory(fc4<Set<di2<bp3>>> providers) {
        this.providers = providers;
    }

    public static ContextSetFactory create(fc4<Set<di2<bp3>>> providers) {
        return new ContextSetFactory(providers);
    }

    @Override
    public final Object get() {
        return new to3(this.providers.get());
    }
}
