package unnamed;

import lombok.Getter;

/**
 * A word or idiom with its Vietnamese and English texts.
 */
@Getter
public class Vocabulary {
    public String viText;
    public String enText;
}
