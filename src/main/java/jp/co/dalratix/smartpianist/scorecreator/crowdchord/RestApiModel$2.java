/*
 * Volley error listener that reports any failed request to the model's callback as a null status
 * result, so consumers treat null as failure.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RestApiModel$2 implements Response.ErrorListener {
    public final RestApiModel model;

    public RestApiModel$2(RestApiModel model) {
        this.model = model;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        model.responseCallback.onStatusResult(null);
    }
}
