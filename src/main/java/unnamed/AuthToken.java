/*
 * Holds a token, passed to z01.b before it is stored, and builds an aq6 from it with a null second
 * argument.
 */
package unnamed;

public final class AuthToken {
    
    public String token;
    
    public AuthToken(String token) {
        z01.b(token);
        this.token = token;
    }

    public final aq6 toRequest() {
        return new aq6(this.token, null);
    }

}
