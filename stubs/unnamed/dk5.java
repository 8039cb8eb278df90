// Stand-in for the sign-in SDK's re-authentication request (Firebase Auth, not served): holds the
// credential.
package unnamed;

public class dk5 {
    public final bn6 credential;

    public dk5(bn6 credential) {
        this.credential = credential;
    }

    public bn6 a() {
        return credential;
    }
}
