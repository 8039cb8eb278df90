/*
 * A plain mutable record of one playable item, with a getter and setter for each field.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * One audio item for SoundService: key "lesson_<id>", its titles, the file name under
 * files/data/ and the URL it is fetched from.
 */
@Getter
@Setter
public class Song {
    private String key;
    private String title;
    private String subtitle;
    private String fileName;
    private String url;
}
