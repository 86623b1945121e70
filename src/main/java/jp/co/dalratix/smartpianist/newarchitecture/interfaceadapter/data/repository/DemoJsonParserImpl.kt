/*
 * Reads a demo catalogue JSON file and turns each entry of its data array into a Demo, tagging
 * every one with the caller's fromLocal flag. A failure to read the file becomes
 * DemoJsonParserError.failed. Malformed JSON or a missing required key instead propagates the
 * org.json exception.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import jp.co.dalratix.smartpianist.model.global.extensions.splitRegions
import jp.co.dalratix.smartpianist.viewcontrollers.common.JSONUtility
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoJsonParser
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoJsonParserError
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoPlayDevice
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoPriority

import java.util.Date
import java.util.UUID

import org.json.JSONObject

class DemoJsonParserImpl: DemoJsonParser {
    override fun parse(jsonPath: String, fromLocal: Boolean): List<Demo> {
        val json = try {
            JSONUtility.readFile(jsonPath)
        } catch (t: Throwable) {
            // The caught cause is not attached, so callers see only the failed error.
            throw DemoJsonParserError.failed
        }

        val demos = mutableListOf<Demo>()

        // The top level must be an object holding a data array; demos keep the array's order.
        val dataArr = JSONObject(json).getJSONArray("data")
        for (i in 0 until dataArr.length()) {
            val data = dataArr.getJSONObject(i)

            // Optional fields fall back to defaults when absent
            val id = data.optString("id", UUID.randomUUID().toString())
            // optString returns an empty string for a missing key, so an absent key and an
            // explicit empty value both give high priority.
            val priority = data.optString("priority").let { if (it != "") DemoPriority.fromString(it) else DemoPriority.high }
            val device = data.optString("device").let { if (it != "") DemoPlayDevice.fromString(it) else DemoPlayDevice.both }
            // Without a region the list holds one empty string rather than being empty.
            val region: List<String> = data.optString("region").let { if (it != "") it.splitRegions(",") else listOf("") }
            // updatedDate is fixed at (0, 0) for every parsed entry.
            val updatedDate = Pair(0, 0)
            // Required, in seconds: for example 1.5 becomes Date(1500) milliseconds below.
            val date = data.getDouble("date")

            // Each getString field is required and throws JSONException when absent; duration
            // falls back to 0.
            demos.add(Demo(
                id,
                data.getString("moviefile"),
                data.getString("midifile"),
                data.getString("thumbnail"),
                data.getString("title_en"),
                data.getString("title_ja"),
                data.getString("subtitle_en"),
                data.getString("subtitle_ja"),
                priority,
                region,
                device,
                updatedDate,
                data.optInt("duration", 0),
                Date((date * 1_000.0).toLong()),
                fromLocal = fromLocal,
            ))

        }
        return demos
    }
}
