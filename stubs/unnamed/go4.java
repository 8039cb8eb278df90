// Stand-in for an ads SDK state listener (not served) that IdentifierSetter implements.
package unnamed;

public interface go4 {
    void a(io4 state);
}
