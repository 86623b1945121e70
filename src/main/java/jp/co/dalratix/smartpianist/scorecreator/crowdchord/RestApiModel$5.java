/*
 * Success listener that ignores the response body and sends a fixed {"isSuccess": true} object to
 * the model's callback as a success-flag result.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RestApiModel$5 implements Response.Listener<JSONObject> {
	public final RestApiModel model;

	public RestApiModel$5(RestApiModel model) {
		this.model = model;
	}

	@Override
	public void onResponse(JSONObject response) {
		notifySuccess();
	}

	public void notifySuccess() {
		try {
			JSONObject jsonObject = new JSONObject();
			// accumulate on a fresh object just sets the key; if it throws, the catch sends null
			// to the same callback.
			jsonObject.accumulate("isSuccess", true);
			this.model.responseCallback.onSuccessFlagResult(jsonObject);
		} catch (JSONException e) {
			this.model.responseCallback.onSuccessFlagResult(null);
		}
	}
}
