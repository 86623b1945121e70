/*
 * Parses a firmware catalogue JSON into a list of FirmVersionInfo records and exposes the first
 * one as the latest. The companion's create walks the "versions" array. It builds each record from
 * required fields and from three per-language file-name maps produced by parseFileNames. Any
 * missing or mistyped field, or any missing language, makes create yield null rather than partial
 * information.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage

import org.json.JSONException
import org.json.JSONObject

class FirmwareInformation private constructor(
    json: JSONObject,
    var versions: List<FirmVersionInfo>?
) {
    /**
     * Returns the first list entry, or null for an empty list; throws if versions has been set to
     * null after creation.
     */
    val latestVersion: FirmVersionInfo?
        get() = versions!!.firstOrNull()

    companion object {
        /**
         * Builds the information from the firmware JSON, whose "versions" list holds one entry per
         * version, newest first. Null when an entry lacks a field or a language's file name.
         */
        fun create(json: JSONObject): FirmwareInformation? {
            // Missing keys or wrong types make getString, getInt, getJSONObject or parseFileNames
            // throw JSONException, which becomes null below.
            return try {
                val array = json.getJSONArray("versions")
                // map is inline, so each "?: return null" below exits create itself, not only the
                // lambda.
                val versions = (0 until array.length()).map { index ->
                    val entry = array.getJSONObject(index)
                    // isNull is true both for an absent "swx03Version" key and for a JSON null, so
                    // either case gives null; otherwise the string value is used.
                    FirmVersionInfo(
                        version = entry.getString("version"),
                        swx03Version = if (entry.isNull("swx03Version")) null else entry.optString("swx03Version", null),
                        contentsVersion = entry.getString("contentsVersion"),
                        releaseDate = entry.getInt("releaseDate"),
                        fullSetURL = entry.getString("fullSetURL"),
                        miniSetURL = entry.getString("miniSetURL"),
                        contentsURL = entry.getString("contentsURL"),
                        eulaFileNames = parseFileNames(entry.getJSONObject("eulaFileNames")) ?: return null,
                        changeLogFileNames = parseFileNames(entry.getJSONObject("changeLogFileNames")) ?: return null,
                        instructionFileNames = parseFileNames(entry.getJSONObject("instructionFileNames")) ?: return null
                    )
                }
                FirmwareInformation(json, versions)
            } catch (e: JSONException) {
                null
            }
        }

        // Reads the file name of every supported language; null as soon as one entry is not a string.
        @Throws(JSONException::class)
        fun parseFileNames(json: JSONObject): Map<NCLanguage, String>? {
            val dict = mutableMapOf<NCLanguage, String>()

            // All 26 languages are required, and keys outside this list are ignored, so a
            // successful result holds exactly 26 entries.
            val langs = listOf(
                NCLanguage.english,
                NCLanguage.german,
                NCLanguage.french,
                NCLanguage.spanish,
                NCLanguage.japanese,
                NCLanguage.korean,
                NCLanguage.chinese,
                NCLanguage.portuguese,
                NCLanguage.italian,
                NCLanguage.russian,
                NCLanguage.dutch,
                NCLanguage.swedish,
                NCLanguage.polish,
                NCLanguage.danish,
                NCLanguage.czech,
                NCLanguage.hungarian,
                NCLanguage.slovenian,
                NCLanguage.slovak,
                NCLanguage.latvian,
                NCLanguage.lithuanian,
                NCLanguage.estonian,
                NCLanguage.bulgarian,
                NCLanguage.romanian,
                NCLanguage.croatian,
                NCLanguage.turkish,
                NCLanguage.indonesian
            )

            for (lang in langs) {
                "lang.name: ${lang.name}"
                // Indexing calls JSONObject.get, which throws JSONException for an absent key, and
                // that exception propagates to create; a present value that is not a string, such
                // as a number, yields null here.
                val name = json[lang.rawValue] as? String
                if (name == null) {
                    MediaSessionCompat.H(null, null, 0, 7)
                    return null
                }
                dict[lang] = name
            }

            return dict
        }
    }
}
