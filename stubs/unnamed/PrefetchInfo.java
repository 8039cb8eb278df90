// Stand-in for an ads SDK request record (not served), used only as a type.
package unnamed;

public class PrefetchInfo {
}
