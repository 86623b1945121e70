/*
 * Lazily created singleton that builds header maps and query URLs and issues Volley JSON requests
 * whose outcomes are reported through one ResponseCallback. The callback must be set before a
 * request completes, because the listeners call it directly with no null check. The request queue
 * is created on the first GET from the given Context and reused after that. Each outcome maps to
 * one callback method, with null standing for failure.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestApiModel {
    public static RestApiModel instance = null;
    public RequestQueue requestQueue;
    /**
     * Single receiver for every listener in this package; replacing it redirects the results of
     * requests still in flight.
     */
    public ResponseCallback responseCallback;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RestApiModel getInstance() {
        if (instance == null) {
            instance = new RestApiModel();
        }

        return instance;
    }

    public RestApiModel() {
    }

    /**
     * Reads the token through CCUserModel.getDevToken() on every call, so the headers reflect the
     * token current at send time.
     */
    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> tmpHeaderHash = new HashMap<>();

        tmpHeaderHash.put("Content-Type", "application/json");
        tmpHeaderHash.put("Ym-Access-Token", CCUserModel.getDevToken());
        tmpHeaderHash.put("Ym-App-Id", CCApiConstants.ymAppId);
        tmpHeaderHash.put("Ym-Client-Id", CCApiConstants.ymClientId);
        tmpHeaderHash.put("Ym-App-Version-Code", "0.1");
        tmpHeaderHash.put("Ym-Client-Api-Version", "1.0");

        HashMap<String, String> headerHash = new HashMap<>(tmpHeaderHash);
        return headerHash;
    }

    /**
     * Appends parameters as URL-encoded key=value pairs in the map's iteration order, which
     * HashMap leaves unspecified. Example: url "/a" with {k: "x y"} gives "/a?k=x+y", and each
     * later pair is joined with &. An empty map returns url unchanged.
     */
    public final String buildUrl(String url, HashMap<String, String> parameter) {
        StringBuilder tmpURL = new StringBuilder(url);
        int i = 1;
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            try {
                String key = URLEncoder.encode(entry.getKey(), "UTF-8");
                String value = URLEncoder.encode(entry.getValue(), "UTF-8");

                // The first parameter opens the query string
                if (i == 1) {
                    tmpURL.append("?" + key + "=" + value);
                } else {
                    tmpURL.append("&" + key + "=" + value);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            i++;
        }

        return tmpURL.toString();
    }

    /**
     * Builds the query URL, creates the queue if needed, then enqueues a GET whose success and
     * failure both go to onStatusResult, with null on error.
     */
    public void sendGetRequest(String url, HashMap<String, String> parameter, Context context) {
        String getUrl = buildUrl(url, parameter);

        // The queue is created once from the first Context passed in; contexts passed on later
        // calls are ignored.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, getUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject jsnobject = response;
                // If the callback throws, it is called a second time with null.
                try {
                    responseCallback.onStatusResult(jsnobject);
                } catch (Exception e) {
                    responseCallback.onStatusResult(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseCallback.onStatusResult(null);
            }
        }) {
            // Headers are rebuilt from the outer model when Volley asks for them at send time.
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> oldParams = Collections.emptyMap();
                HashMap<String, String> params = new HashMap<>();
                params.putAll(oldParams);
                params.putAll(RestApiModel.this.getHeaders());
                return params;
            }
        };

        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }


    /**
     * Receiver for request outcomes: each listener calls one of these methods, passing null when
     * the request or its handling failed.
     */
    public interface ResponseCallback {
        void onPrimaryResult(JSONObject result);

        void onSecondaryResult(JSONObject result);

        void onStatusResult(JSONObject jsonObject);

        void onSuccessFlagResult(JSONObject result);
    }
}
