// Stand-in for Firebase Authentication's FacebookAuthProvider (not served), under the name the
// code uses.
package unnamed;

public class FacebookCredentialProvider {
    public static Credential getCredential(String accessToken) {
        return new Credential("facebook.com", accessToken);
    }
}
