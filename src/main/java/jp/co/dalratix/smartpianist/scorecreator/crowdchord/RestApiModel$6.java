/*
 * Error listener for the success-flag flow: any Volley error reaches the model's callback as a
 * null success-flag result.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RestApiModel$6 implements Response.ErrorListener {
	public final RestApiModel model;

	public RestApiModel$6(RestApiModel model) {
		this.model = model;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.model.responseCallback.onSuccessFlagResult(null);
	}
}
