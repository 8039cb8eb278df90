// Stand-in for the Play services call result (not served).
package unnamed;

public interface ApiResult {
}
