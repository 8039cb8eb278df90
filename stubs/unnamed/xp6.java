// Stand-in for the sign-in SDK's remote service (Firebase Auth, not served).
package unnamed;

public interface xp6 {
    void a(dk5 request, Object callback);

    void a(bn6 credential, Object callback);
}
