// Stand-in for the sign-in SDK's e-mail link credential (Firebase Auth, not served).
package unnamed;

public class bn6 {
}
