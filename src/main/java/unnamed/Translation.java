package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * An English text and its Vietnamese translation, both may hold HTML markup.
 */
@Getter
@Setter
public class Translation {
    public String en;
    public String vi;
}
