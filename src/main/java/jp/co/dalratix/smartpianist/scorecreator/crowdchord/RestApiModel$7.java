/*
 * JSON request that sends the model's full header set and accepts empty response bodies, so a
 * reply with no content reaches the success listener instead of failing JSON parsing and going to
 * the error listener.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestApiModel$7 extends JsonObjectRequest {
    public final RestApiModel model;

    public RestApiModel$7(RestApiModel model, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.model = model;
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> oldParams = Collections.emptyMap();
        HashMap<String, String> params = new HashMap<>();
        params.putAll(oldParams);
        // Headers are fetched from the model on each call, so they carry the current access token.
        params.putAll(model.getHeaders());
        return params;
    }

    // An empty response body is treated as an empty JSON object
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        // A non-null response with zero bytes yields an empty JSONObject, and the null cache entry
        // means this result is not cached; every other response goes to the default JSON parsing.
        if ((response != null) && (response.data.length == 0)) {
            JSONObject json = new JSONObject();
            result = Response.success(json, null);
        } else {
            result = super.parseNetworkResponse(response);
        }
        return result;
    }
}
