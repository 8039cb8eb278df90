// Stand-in for the sign-in SDK's token request (Firebase, not served).
package unnamed;

public class aq6 {
    public final String token;
    public final String extra;

    public aq6(String token, String extra) {
        this.token = token;
        this.extra = extra;
    }
}
