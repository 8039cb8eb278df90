// Stand-in for a Play services API feature (not served).
package unnamed;

public class wu0 {
}
