// Stand-in for an SDK's sort settings type (not served) that RectComparator takes.
package unnamed;

public class SortConfig {
}
