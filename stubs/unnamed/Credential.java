// Stand-in for Firebase Authentication's credential (not served), under the name the code uses:
// the provider and the token it vouches with.
package unnamed;

public class Credential {
    private final String provider;
    private final String token;

    public Credential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    public String getToken() {
        return token;
    }
}
