// Stand-in for DraggablePanel's listener (com.github.pedrovgs.DraggableListener, not served), under
// the name the code calls: a maximised, b minimised, c closed to the left, d closed to the right.
package unnamed;

public interface r00 {
    void a();

    void b();

    void c();

    void d();
}
