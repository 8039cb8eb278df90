// Stand-in for an ads SDK internal listener set (not served) that ContextSetFactory builds.
package unnamed;

import java.util.Set;

public class to3 {
    public final Set<di2<bp3>> listeners;

    public to3(Set<di2<bp3>> listeners) {
        this.listeners = listeners;
    }
}
