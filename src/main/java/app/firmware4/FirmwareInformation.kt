/*
 * Turns a firmware catalog JSON object into version entries sorted newest first, and keeps the raw
 * JSON alongside them. parse is the entry point. parseVersionList reads each element of the "data"
 * array, and parseTexts fills the per-language eula, change log and instruction maps.
 * parseSortedVersions then orders the entries by releaseDate, descending. A missing or mistyped
 * field ends as an AssertionError, which parse turns into null.
 */
package app.firmware4

import app.firmware3.FirmVersionInfoJson as FirmwareVersionInfo
import app.state.Language
import org.json.JSONObject

internal data class FirmwareInformation(
    val json: JSONObject,
    val sortedVersions: List<FirmwareVersionInfo>
) {
    /**
     * Relies on the list being sorted newest first; an empty "data" array makes first() throw
     * NoSuchElementException.
     */
    val latestVersion: FirmwareVersionInfo get() = sortedVersions.first()

    companion object {

        fun parse(json: JSONObject): FirmwareInformation? {
            val sortedVersions = try {
                parseSortedVersions(json)
            } catch (_: Throwable) {
                return null
            }
            return FirmwareInformation(json, sortedVersions)
        }

        /**
         *  top of the list is the most new
         */
        fun parseSortedVersions(json: JSONObject): List<FirmwareVersionInfo> =
            parseVersionList(json).sortedByDescending { it.releaseDate }

        fun parseVersionList(json: JSONObject): List<FirmwareVersionInfo> {
            val items = mutableListOf<FirmwareVersionInfo>()
            try {
                val data = json.getJSONArray("data")
                repeat(data.length()) {
                    val item = data.getJSONObject(it)
                    // Only swx03Version is read with optString; every other field uses a get call
                    // that throws when the key is absent or has the wrong type.
                    val swx03Version = item.optString("swx03Version")
                    val version = item.getString("version")
                    val contentsVersion = item.getString("contentsVersion")
                    val date = item.getLong("date")
                    val fullUrl = item.getString("fullURL")
                    val miniUrl = item.getString("miniURL")
                    val contentsURL = item.getString("contentsURL")
                    val eula = parseTexts(item.getJSONObject("eula"))
                    val changeLog = parseTexts(item.getJSONObject("changeLog"))
                    val instruction = parseTexts(item.getJSONObject("instruction"))
                    val versionInfo = FirmwareVersionInfo(
                        version, swx03Version, contentsVersion, date, fullUrl, miniUrl,
                        contentsURL, eula, changeLog, instruction
                    )
                    items.add(versionInfo)
                }
                return items
            } catch (e: Throwable) {
                // Wraps any failure, including an AssertionError from parseTexts, into one
                // AssertionError, so parse's catch handles every malformed entry the same way.
                throw AssertionError("JSONが想定している形式と違います。")
            }
        }

        fun parseTexts(texts: JSONObject): Map<Language, String> {
            return Language.supportedLanguages()
                .associateWith {
                    try {
                        texts.getString(it.languageCode())
                    } catch (e: Throwable) {
                        throw AssertionError()
                    }
                }
        }
    }
}
