// Stand-in for the ads SDK's signal settings (not served), used only as a type.
package unnamed;

public class br3 {
}
