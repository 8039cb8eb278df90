// Stand-in for the sign-in SDK's sign-in result (Firebase Auth, not served).
package unnamed;

public interface an6 {
}
