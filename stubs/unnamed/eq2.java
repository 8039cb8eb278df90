// Stand-in for an ads SDK internal component (not served) that NamedComponentFactory builds.
package unnamed;

public class eq2 {
    public eq2(String name, am2 registry, lm2 handler) {
    }
}
