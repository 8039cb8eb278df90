// Stand-in for the image loader's connectivity monitor (Glide, not served).
package unnamed;

public interface ConnectivityMonitor {
    interface ConnectivityListener {
    }
}
