// Stand-in for an ads SDK state record (not served): whether the identifier is on.
package unnamed;

public class io4 {
    public boolean j;
}
