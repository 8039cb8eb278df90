// Stand-in for the Facebook SDK's access token (not served): the token that the login hands back.
package com.facebook;

public class AccessToken {
    /**
     * Holds only the token string; the SDK's token also carries user, app, permissions and expiry.
     */
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
