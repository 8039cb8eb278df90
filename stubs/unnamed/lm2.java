// Stand-in for an ads SDK internal type (not served), used only as a dependency type.
package unnamed;

public class lm2 {
}
