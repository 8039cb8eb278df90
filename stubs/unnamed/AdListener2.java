// Stand-in for an ad loader's listener type (ads SDK, not served).
package unnamed;

public interface AdListener2 {
}
