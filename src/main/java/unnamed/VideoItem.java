package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A video of a category: where it is, and its titles.
 */
@Getter
@AllArgsConstructor
public class VideoItem {
    private final String path;
    private final String enTitle;
    private final String viTitle;
}
