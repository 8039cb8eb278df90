// Stand-in for ExoPlayer's DefaultSsChunkSource (not served), under the name the app calls.
package unnamed;

public class SsChunkProvider {
    public static class Factory {
        public Factory(MediaDataSourceFactory dataSourceFactory) {
        }
    }
}
