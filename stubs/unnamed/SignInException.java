// Stand-in for Google Play services' ApiException (not served), under the name the code uses: a
// sign-in that did not end with an account.
package unnamed;

public class SignInException extends Exception {
    public SignInException(String message) {
        super(message);
    }
}
