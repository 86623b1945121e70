/*
 * Error listener for the primary-result flow: any Volley error reaches the model's callback as a
 * null primary result.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RestApiModel$9 implements Response.ErrorListener {
    public final RestApiModel model;

    public RestApiModel$9(RestApiModel model) {
        this.model = model;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        model.responseCallback.onPrimaryResult(null);
    }
}
