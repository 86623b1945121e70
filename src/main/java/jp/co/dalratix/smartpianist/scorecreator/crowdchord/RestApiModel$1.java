/*
 * Volley success listener that forwards each parsed JSON response to the model's callback as a
 * status result; if that callback throws, it is called again with null instead.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;

import org.json.JSONObject;

public class RestApiModel$1 implements Response.Listener<JSONObject> {
    public final RestApiModel model;

    public RestApiModel$1(RestApiModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsnobject = response;
        try {
            model.responseCallback.onStatusResult(jsnobject);
        } catch (Exception e) {
            model.responseCallback.onStatusResult(null);
        }
    }
}
