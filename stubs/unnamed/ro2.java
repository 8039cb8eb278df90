// Stand-in for the ads SDK's signal kinds (not served).
package unnamed;

public enum ro2 {
    DG
}
