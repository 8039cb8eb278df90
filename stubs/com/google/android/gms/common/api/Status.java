// Stand-in for the Play services call status (not served): a status code.
package com.google.android.gms.common.api;

import unnamed.ApiResult;

public class Status implements ApiResult {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
