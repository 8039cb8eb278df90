// Stand-in for the ads SDK's signal parameter maps (not served), one per signal kind.
package unnamed;

import java.util.Map;

public interface pr3 {
    Map<String, Object> a();

    Map<String, Object> b();

    Map<String, Object> c();
}
