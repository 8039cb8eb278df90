// Stand-in for the sign-in SDK's user lookup (Firebase Auth, not served). Sign-in is not rebuilt
// here, so no user comes from a server response.
package unnamed;

public final class po6 {
    public static vr6 a(Object app, vr6 response) {
        throw new UnsupportedOperationException("no sign-in server");
    }
}
