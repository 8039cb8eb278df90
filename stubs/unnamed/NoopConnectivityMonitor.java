// Stand-in for the image loader's monitor used without the network permission (Glide, not served).
package unnamed;

public class NoopConnectivityMonitor implements ConnectivityMonitor {
}
