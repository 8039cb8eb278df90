/*
 * Carries one BaseFragment, fixed at construction and read from the public field.
 */
package unnamed;

/** Asks MainFragment to show a screen over the course screens. */
public class OpenFragmentEvent {
    public final BaseFragment fragment;

    public OpenFragmentEvent(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
