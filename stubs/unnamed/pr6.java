// Stand-in for the sign-in SDK's sign-in result (Firebase Auth, not served): the signed-in user.
package unnamed;

public class pr6 implements an6 {
    public final vr6 user;

    public pr6(vr6 user) {
        this.user = user;
    }
}
