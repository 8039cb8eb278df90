// Stand-in for a Play services remote call body (not served): runs on a client with a task source.
package unnamed;

public interface kw0<A, B> {
    void accept(A client, B source);
}
