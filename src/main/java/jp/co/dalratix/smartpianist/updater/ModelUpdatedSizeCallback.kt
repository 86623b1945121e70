/*
 * Decides from the model-info JSON whether the service's models are newer than the installed ones.
 * If they are, it passes the zip size to the callback; if not, it passes null. A newer date is
 * also kept on the updater as pendingDate, so that a later successful install can save it as the
 * installed timestamp.
 */
package jp.co.dalratix.smartpianist.updater

import java.util.Date
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.RestApiCallback
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import org.json.JSONException
import org.json.JSONObject

internal class ModelUpdatedSizeCallback(val callback: (size: Long?) -> Unit,
                                        private val model: DnnModelUpdater) : RestApiCallback() {
    override fun onSecondaryResult(json: JSONObject?) {
        if(json == null) {
            callback(null)
        } else {
            val date: Date
            val size: Long
            try {
                // The service's date is in seconds and Date wants milliseconds; for example, 1000
                // becomes 1,000,000.
                date = Date(json.getLong("date")*1000)
                size = json.getLong("size")
            } catch (e: JSONException) {
                e.printStackTrace()
                callback(null)
                return
            }
            val prefs = SmartPianistSharedPreferences.sharedPreferences
            // Defaults to 0 when nothing has been installed yet, so any positive service date
            // counts as newer.
            val current_timestamp = Date(prefs.getLong("dnnModelsTimestamp", 0L))
            // An equal date is not after the stored one, so it gives null and means no update.
            if(date.after(current_timestamp)) {
                model.pendingDate = date
                callback(size)
            } else {
                callback(null)
            }
        }
    }
}
