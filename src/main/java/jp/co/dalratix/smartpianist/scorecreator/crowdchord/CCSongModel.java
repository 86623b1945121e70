/*
 * Fingerprints an audio file through native code and asks the server for its song ID. The native
 * calls share state: initFeatures runs first, executeCPGen analyses the file, and the getters then
 * read that run's results, so the order matters. If the analysis gives no valid norm, the
 * installed response callback gets onStatusResult(null) at once. Otherwise a GET request (method
 * 0) is queued with the fingerprint, names, duration and norm bounds as URL parameters, and it is
 * answered asynchronously.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public class CCSongModel {
    static private native void    native_initFeatures();
    static private native void    native_executeCPGen(String filePath);
    static private native float   native_getDuration();
    static private native boolean native_getValidNorm();
    static private native float   native_getStartNorm();
    static private native float   native_getEndNorm();
    static private native String  native_getChromaprint();

    static public void getSongId(final String filePath,
                                 final String songName,
                                 final String artistName) {
        native_initFeatures();
        native_executeCPGen(filePath);
        if (!native_getValidNorm()) {
            // Uses whichever callback was installed last on the shared model; CCApiLibManager
            // installs the caller's callback before calling here.
            RestApiModel.getInstance().responseCallback.onStatusResult(null);
            return;
        }

        Context context = CCApiAppSpecific.INSTANCE.getApp().getApplicationContext();
        HashMap<String, String> params = new HashMap<>();
        params.put("fingerprint", native_getChromaprint());
        params.put("songName", songName);
        params.put("artistName", artistName);
        params.put("recordDuration", String.valueOf(native_getDuration()));
        params.put("startNorm", String.valueOf(native_getStartNorm()));
        params.put("endNorm", String.valueOf(native_getEndNorm()));
        RestApiModel model = RestApiModel.getInstance();
        String url = model.buildUrl("https://api.service.example/v2/recordEntities/", params);
        if (model.requestQueue == null) {
            model.requestQueue = Volley.newRequestQueue(context);
        }
        RestApiModel$3 request = new RestApiModel$3(model, 0, url, null, new RestApiModel$1(model), new RestApiModel$2(model));
        model.requestQueue.add(request);  // async
    }
}
