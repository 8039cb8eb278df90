// Stand-in for an ad loader's response type (ads SDK, not served).
package unnamed;

public class AdResponse {
}
