// Stand-in for the sign-in SDK's feature list (Firebase Auth, not served).
package unnamed;

public final class ik5 {
    public static final wu0 b = new wu0();
}
