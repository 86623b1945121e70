/*
 * JSON request whose headers match the model's shared set minus the access-token entry, so it
 * never calls the token getter; method, URL, body and listeners go straight to JsonObjectRequest.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestApiModel$10 extends JsonObjectRequest {
	public final RestApiModel model;

	public RestApiModel$10(RestApiModel model, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		this.model = model;
	}

	// Same headers as RestApiModel.getHeaders(), but without the access token
	@Override
	public Map<String, String> getHeaders() {

		// Copying this empty map adds nothing, so the returned map holds exactly the five entries
		// built below.
		Map<String, String> oldParams = Collections.emptyMap();
		HashMap<String, String> params = new HashMap<>();
		params.putAll(oldParams);
		HashMap<String, String> tmpheaderHash = new HashMap<>();
		tmpheaderHash.put("Content-Type", "application/json");
		tmpheaderHash.put("Ym-App-Id", CCApiConstants.ymAppId);
		tmpheaderHash.put("Ym-Client-Id", CCApiConstants.ymClientId);
		tmpheaderHash.put("Ym-App-Version-Code", "0.1");
		tmpheaderHash.put("Ym-Client-Api-Version", "1.0");

		// A new map is built on every call, so a caller that changes the returned headers cannot
		// affect later requests.
		HashMap<String, String> headerHash = new HashMap<>(tmpheaderHash);
		params.putAll(headerHash);
		return params;
	}
}
