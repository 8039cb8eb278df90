// Stand-in for the sign-in SDK's user (Firebase Auth, not served): its id.
package unnamed;

public interface vr6 {
    String A0();
}
