// Stand-in for an ads SDK load-event callback (not served); AdEventForwarder implements it.
package unnamed;

public interface tb1 {
    void a(oo1 error);

    void k();

    void z();
}
