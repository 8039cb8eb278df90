// Stand-in for an ads SDK request configuration (not served): fallback error, ad unit and request id.
package unnamed;

public class kk3 {
    public oo1 l;
    public String j;
    public String k;
}
