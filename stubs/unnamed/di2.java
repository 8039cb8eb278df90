// Stand-in for an ads SDK internal listener wrapper (not served), used only as a type.
package unnamed;

public class di2<T> {
}
