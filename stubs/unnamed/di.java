// Stand-in for the ads mediation initialization callback (not served) that Initializer takes.
package unnamed;

public interface di {
}
