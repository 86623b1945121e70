// Stand-in for the NIFCLOUD mbaas SDK's REST request (see NCMB); only its URL and method are used.
package com.nifcloud.mbaas.core;

import org.json.JSONObject;

public final class NCMBRequest {
    final String url;
    final String method;

    public NCMBRequest(String url, String method, String content, JSONObject queryParam, String sessionToken,
                       String applicationKey, String clientKey) {
        this.url = url;
        this.method = method;
    }
}
