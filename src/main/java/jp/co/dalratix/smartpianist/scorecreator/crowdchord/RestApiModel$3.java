/*
 * JSON request that attaches the model's full header set, access token included, rebuilt on each
 * getHeaders call.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestApiModel$3 extends JsonObjectRequest {
    public final RestApiModel model;

    public RestApiModel$3(RestApiModel model, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        // A null body is passed up, so whatever jsonRequest holds is not sent with this request.
        super(method, url, null, listener, errorListener);
        this.model = model;
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> oldParams = Collections.emptyMap();
        HashMap<String, String> params = new HashMap<>();
        params.putAll(oldParams);
        // Headers come from model.getHeaders() at send time, so the token read then is the one
        // used.
        params.putAll(model.getHeaders());
        return params;
    }
}
