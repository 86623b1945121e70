/*
 * Turns localization keys into display strings from one JSON object that has a section for each
 * language, keyed by its lowerName. A lookup tries the requested language, then English, then
 * returns the key itself. Headers and footers fill "%@" placeholders in order, and headers first
 * localize each replacer as a key of its own. The secondary constructor reads the JSON from app
 * assets, while the primary one accepts an object that is already built.
 */
package app.localize

import android.content.Context
import app.dialog.TextFormatter
import app.state.AppState
import app.state.Language
import org.json.JSONObject
import java.io.File
import java.io.InputStreamReader

class LocalizedStrings(private val localizeJson: JSONObject) : TextFormatter {

    constructor(context: Context): this(
        AssetLocalizeLoader.loadLocalizeJson(context))


    override fun formatTitle(key: String, language: Language): String {
        // Both the English and requested sections must exist, because getJSONObject throws
        // JSONException when a section is missing, even if the key could be found elsewhere.
        val en = localizeJson.getJSONObject(Language.English.lowerName)
        val lang = localizeJson.getJSONObject(language.lowerName)
        // If a key is missing in French but present in English, the English text is returned, and
        // if it is missing in both the raw key comes back unchanged.
        return if (lang.has(key)) {
            lang.getString(key)
        } else if (en.has(key)) {
            en.getString(key)
        } else {
            key
        }
    }

    override fun formatHeader(key: String, state: AppState, replacerKeys: List<String>): String {
        return localizeReplacerKeys(key, state.utility.settings.language, replacerKeys)
    }

    override fun formatFooter(key: String, state: AppState, replacers: List<String>): String {
        return localizeWithReplacers(key, state.utility.settings.language, replacers)
    }

    override fun formatCaption(key: String, state: AppState): String {
        return formatTitle(key, state.utility.settings.language)
    }

    /**
     * Each replacer is itself a key, localized in the same language before substitution.
     */
    fun localizeReplacerKeys(key: String, language: Language, replacerKeys: List<String>): String {
        val localized = replacerKeys.map {
            formatTitle(it, language)
        }

        return localizeWithReplacers(key, language, localized)
    }
    fun localizeWithReplacers(key: String,
                              language: Language,
                              replacers: List<String>): String {
        val format = formatTitle(key, language)
        // Each replacer fills the first remaining "%@" from left to right, so "%@ of %@" with
        // ["1","2"] becomes "1 of 2". Extra replacers throw AssertionError, and leftover
        // placeholders stay as they are.
        return replacers.fold(format) { form, replacer ->
            if (form.indexOf("%@") >= 0) {
                form.replaceFirst("%@", replacer)
            } else {
                throw AssertionError("%@と置き換え文字列の数がマッチしていない")
            }
        }

    }

    private object AssetLocalizeLoader {
        fun loadLocalizeJson(context: Context): JSONObject {
            val assetPath = "presentation${File.separator}localize"
            val fileName = "Localizable.json"

            // The asset path is presentation/localize/Localizable.json, and use closes the reader
            // after the whole file is read.
            val inputStream = context.assets.open("${assetPath}${File.separator}${fileName}")
            val jsonString = InputStreamReader(inputStream).use { it.readText() }
            return JSONObject(jsonString)
        }

    }
}
