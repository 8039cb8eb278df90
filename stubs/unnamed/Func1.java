// Stand-in for an SDK's one-argument function (not served) that UriBitmapMapper implements.
package unnamed;

public interface Func1 {
    Object call(Object input);
}
