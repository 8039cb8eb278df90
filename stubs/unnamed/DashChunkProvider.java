// Stand-in for ExoPlayer's DefaultDashChunkSource (not served), under the name the app calls.
package unnamed;

public class DashChunkProvider {
    public static class Factory {
        public Factory(MediaDataSourceFactory dataSourceFactory) {
        }
    }
}
