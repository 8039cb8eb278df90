// Stand-in for the YouTube Android Player API's initialisation result (not served), under the name
// the code calls. The stand-in player always initialises, so no result is ever handed out.
package unnamed;

public class el6 {
}
