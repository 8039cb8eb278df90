// Stand-in for Firebase Authentication's Google credential (not served), under the name that
// ClientFactory returns: a Credential.
package unnamed;

public abstract class Client extends Credential {
    public Client(String provider, String token) {
        super(provider, token);
    }
}
