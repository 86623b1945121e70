/*
 * Success listener that forwards the parsed JSON response to the model's callback as a primary
 * result, calling the callback again with null if the first call throws.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;

import org.json.JSONObject;

public class RestApiModel$8 implements Response.Listener<JSONObject> {
    public final RestApiModel model;

    public RestApiModel$8(RestApiModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsnobject = response;
        try {
            model.responseCallback.onPrimaryResult(jsnobject);
        } catch (Exception e) {
            jsnobject.toString();
            model.responseCallback.onPrimaryResult(null);
        }
    }
}
