/*
 * Stores the "token" string from a primary result as the device token; a null result is ignored
 * and a missing key is only logged.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import org.json.JSONException;
import org.json.JSONObject;

public class CCApiLibManager$1 extends RestApiCallback {
    @Override public void onPrimaryResult(JSONObject result) {
        if (result != null) {
            result.toString();
            try {
                CCUserModel.saveDevToken(result.getString("token"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
