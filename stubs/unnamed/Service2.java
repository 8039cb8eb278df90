// Stand-in for an SDK service type (not served) that ServiceImplFactory wraps.
package unnamed;

public interface Service2 {
}
