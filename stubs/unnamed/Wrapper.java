// Stand-in for the Play services object wrapper (not served): wraps an object to pass it on.
package unnamed;

public final class Wrapper {
    public final Object object;

    public Wrapper(Object object) {
        this.object = object;
    }

    public static Wrapper wrap(Object object) {
        return new Wrapper(object);
    }
}
