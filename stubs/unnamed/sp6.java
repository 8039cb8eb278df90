// Stand-in for the sign-in SDK's API client (Firebase Auth, not served) that hands out its service.
package unnamed;

public interface sp6 {
    xp6 a();
}
