// Stand-in for the ads signal SDK's touch-recording exception (not served).
package unnamed;

public class TouchException extends Exception {
}
