package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.io.File

/**
 * Reads the JSON files the app downloads or ships (demo lists, firmware information).
 */
object JSONUtility {
    /** The file's text as UTF-8, ready for JSONObject. */
    fun readFile(path: String): String = normalizedJSONString(File(path).readText(Charsets.UTF_8))

    /** The text without a leading byte-order mark or surrounding blanks, which JSONObject refuses. */
    fun normalizedJSONString(json: String): String = json.removePrefix("\uFEFF").trim()
}
