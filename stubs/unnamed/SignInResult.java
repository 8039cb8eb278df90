// Stand-in for Firebase Authentication's sign-in result (not served), under the name the code uses.
package unnamed;

public class SignInResult {
}
