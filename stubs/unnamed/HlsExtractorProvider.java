// Stand-in for ExoPlayer's DefaultHlsExtractorFactory (not served), under the name the app calls.
package unnamed;

public class HlsExtractorProvider {
    /**
     * Both arguments are ignored, where DefaultHlsExtractorFactory applies them to its extractors.
     */
    public HlsExtractorProvider(int flags, boolean exposeCea608) {
    }
}
