// Stand-in for Play services client settings (not served).
package unnamed;

public class RequestOptions {
}
