/*
 * Keeps the device token in the private "CCStoreInfo" preferences and registers the device with
 * the service. registerUser posts the app version, the build number and the current GMT time as
 * the agreement date, then returns. The reply is handled asynchronously by the RestApiModel
 * listeners, and saving the token is left to whichever response callback is installed.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class CCUserModel {
    static public String getDevToken() {
        Context context = CCApiAppSpecific.INSTANCE.getApp().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("CCStoreInfo", Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved.
        return sp.getString("CCDevTokenKey", "");
    }

    static public void saveDevToken(String devToken) {
        Context context = CCApiAppSpecific.INSTANCE.getApp().getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences("CCStoreInfo", Context.MODE_PRIVATE).edit();
        editor.putString("CCDevTokenKey", devToken);
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // getDevToken sees the new token immediately.
        editor.apply();
    }

    static public void registerUser() {
        Context context = CCApiAppSpecific.INSTANCE.getApp().getApplicationContext();

        HashMap<String, String> info = new HashMap<>();
        // The English locale keeps the digits ASCII, and the GMT zone makes the date independent
        // of the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        Calendar cal = Calendar.getInstance();
        String datestr = sdf.format(cal.getTime());
        info.put("appVersion", "2.8.0.3");
        info.put("buildNumber", String.valueOf(27));
        info.put("agreedDate", datestr);

        JSONObject json = new JSONObject(info);
        RestApiModel model = RestApiModel.getInstance();
        // The shared request queue is created by whichever model sends first and is reused after
        // that.
        if (model.requestQueue == null) {
            model.requestQueue = Volley.newRequestQueue(context);
        }
        RestApiModel$10 request = new RestApiModel$10(model, 1, "https://api.service.example/v2/users/", json,
                new RestApiModel$8(model), new RestApiModel$9(model));
        model.requestQueue.add(request);
    }
}
