// Stand-in for Firebase Authentication's Google credential (not served), under the name that
// ClientFactory builds: vouches with the id token, else with the access token.
package unnamed;

public class ClientImpl extends Client {
    public ClientImpl(String idToken, String accessToken) {
        // Keeps one token, where Firebase's Google credential keeps both.
        super("google.com", idToken != null ? idToken : accessToken);
    }
}
