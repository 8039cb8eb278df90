// Stand-in for the sign-in SDK's call callback type (Firebase Auth, not served), used only as a type.
package unnamed;

public interface sq6 {
}
