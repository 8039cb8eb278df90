// Stand-in for the Play services task completion source (not served), used only as a type.
package unnamed;

public class wf6 {
}
