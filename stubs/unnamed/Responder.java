// Stand-in for the ads SDK's remote creator (not served) that makes an ad overlay.
package unnamed;

public interface Responder {
    Object createAdOverlay(Wrapper activity);
}
