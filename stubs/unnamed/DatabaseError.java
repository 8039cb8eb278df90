// Stand-in for the Firebase Realtime Database's DatabaseError (not served), under the name the code
// uses. The in-memory database never cancels a listener, so none is made.
package unnamed;

public class DatabaseError {
}
