// Stand-in for Google Play services' ApiException (not served): here, a sign-in that did not end
// with an account.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        // Holds only a message, while the Play services class is built from a Status and gives its
        // status code.
        super(message);
    }
}
