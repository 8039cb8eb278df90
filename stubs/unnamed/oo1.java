// Stand-in for an ads SDK error record (not served): a message and a code.
package unnamed;

public class oo1 {
    public String c;
    public int d;
}
