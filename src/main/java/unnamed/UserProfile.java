/*
 * Holds the three profile values with Lombok getters and setters; each stays null until set.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * The profile a signed-in user leaves in the realtime database: name, e-mail and avatar address.
 */
@Getter
@Setter
public class UserProfile {
    private String name;
    private String email;
    private String avatar;
}
