// Stand-in for the NIFCLOUD mbaas SDK's REST response (see NCMB): an HTTP status and a JSON body.
package com.nifcloud.mbaas.core;

import org.json.JSONObject;

public final class NCMBResponse {
    public final int statusCode;
    public final JSONObject responseData;

    NCMBResponse(int statusCode, JSONObject responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }
}
