// Stand-in for the Facebook SDK's FacebookException (not served), under the name the code uses.
package unnamed;

public class LoginError extends RuntimeException {
    public LoginError(String message) {
        super(message);
    }
}
