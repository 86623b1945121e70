/*
 * Parses demo JSON into demos, given a local flag; it may throw failed or JSONException.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import org.json.JSONException

interface DemoJsonParser {
    @Throws(DemoJsonParserError.failed::class, JSONException::class)
    fun parse(json: String, isLocal: Boolean): List<Demo>
}
